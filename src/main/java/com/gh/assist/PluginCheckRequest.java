/*
 * Runnable whose run does one HTTP GET of url and posts the body text to FloatWindow.handler only
 * when the status is 200. Unlike NewsRequest, it touches no loading flag. Its finally step just
 * disconnects, and a non-200 status or any exception ends run with nothing posted. A caller
 * waiting for the what-3 message therefore gets none on failure. The other members are Instant Run
 * scaffolding keyed on the static $change.
 */
package com.gh.assist;

import android.os.Message;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Background task that downloads the text at url and posts it to FloatWindow.handler as a
 * message with what 3.
 */
public final class PluginCheckRequest implements Runnable {
    /**
     * While non-null, the constructor path and run dispatch to it instead of doing their own work.
     * Being volatile, a replacement made on another thread is visible to later calls.
     */
    public static volatile IncrementalChange $change;
    /**
     * Public and mutable. run reads it once when opening the connection, so a change made after
     * that has no effect on the running request.
     */
    public String url;

    public PluginCheckRequest(String url) {
        runConstructor(url);
    }

    private void runConstructor(String url) {
        IncrementalChange incrementalChange = $change;
        // Assigned before $change is checked, so the field always holds the constructor argument.
        this.url = url;
        String str;
        if (incrementalChange != null) {
            Object[] objArr = new Object[2];
            objArr[0] = objArr;
            objArr[1] = url;
            Object[] objArr2 = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/Object;", objArr);
            // After the init$args dispatch, slot 1 is read back, and that value, not the original
            // argument, is what init$body receives.
            str = (String) objArr[1];
            redirectConstructor(objArr2, null);
        } else {
            str = url;
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/gh/assist/PluginCheckRequest;Ljava/lang/String;)V", new Object[]{this, str});
        }
    }

    public void run() {
        IncrementalChange change = $change;
        InputStream is;
        HttpURLConnection con = null;
        if (change != null) {
            change._access$dispatch("run.()V", new Object[]{this});
            return;
        }
        try {
            // A malformed url or a connection that is not HTTP throws here. The catch prints it
            // and returns without posting anything.
            con = (HttpURLConnection) new URL(this.url).openConnection();
            con.setRequestMethod("GET");
            // 5000 ms timeout for connecting and for each read of the body.
            con.setConnectTimeout(5 * 1000);
            con.setReadTimeout(5 * 1000);
            con.connect();
            // Statuses other than exactly 200 fall to the plain return below without reading the
            // body or posting.
            if (con.getResponseCode() == 200) {
                is = con.getInputStream();
                byte[] data = new byte[1024];
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                String pluginList = null;
                // Chunks of up to 1024 bytes are appended by their actual count until read returns
                // -1. For example, 1500 bytes might come as 1024 then 476, giving a size of 1500.
                while (true) {
                    int read = is.read(data, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    received.write(data, 0, read);
                }
                is.close();
                // An empty body leaves pluginList null, so the message carries a null obj.
                if (received.size() > 0) {
                    // new String(byte[]) uses the platform default charset.
                    pluginList = new String(received.toByteArray());
                }
                Message msg = new Message();
                msg.what = 3;
                msg.obj = pluginList;
                FloatWindow.handler.sendMessage(msg);
                // Each return inside try still runs the finally block first, so the connection is
                // disconnected before run exits on every path.
                return;
            }
            return;
        } catch (Exception e) {
            // Errors are logged and swallowed, so a failed request sends no message; the finally
            // step only releases the connection with its stream.
            e.printStackTrace();
            return;
        } finally {
            if (con != null) {
                con.disconnect();
            }
        }
    }

    // Entry point for Instant Run to redirect construction.
    PluginCheckRequest(Object[] objArr, InstantReloadException instantReloadException) {
        redirectConstructor(objArr, instantReloadException);
    }

    private void redirectConstructor(Object[] objArr, InstantReloadException instantReloadException) {
        String signature = (String) objArr[0];
        // The signature in slot 0 selects the action. One known hash does nothing, another reruns
        // runConstructor with slot 1 as the url, and any other hash throws.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 627684775:
                runConstructor((String) objArr[1]);
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/PluginCheckRequest")));
        }
    }

    // Lets hot-swapped code reach the methods inherited from Object.
    public static Object access$super(PluginCheckRequest instance, String signature, Object... args) {
        try {
            Object result;
            // Hash of the signature string picks the super$ helper. Primitive results are boxed,
            // void helpers yield null, and wait arguments are unboxed through Number.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/PluginCheckRequest"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked exceptions from the helpers and the InstantReloadException from the default
            // case all leave here undeclared.
            throw rethrow$(undeclared);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable propagates unchanged.
        throw (T) thrown;
    }

    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
