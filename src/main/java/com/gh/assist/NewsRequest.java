/*
 * Runnable that fetches url once with an HTTP GET and posts the body only when the status is
 * exactly 200. Whatever happens, run ends by calling FloatWindow.setNewsLoading(false) and
 * disconnecting. Exceptions are printed and swallowed, and a non-200 status sends nothing, so on
 * failure the handler gets no message at all. The remaining members forward construction and run
 * to the static $change while an Instant Run patch is set.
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
 * message with what 2.
 */
public final class NewsRequest implements Runnable {
    public static volatile IncrementalChange $change;
    /**
     * Public and non-final, so it can be changed after construction. run reads it only once, when
     * it opens the connection.
     */
    public String url;

    public NewsRequest(String url) {
        runConstructor(url);
    }

    private void runConstructor(String url) {
        IncrementalChange incrementalChange = $change;
        // url is stored before $change is examined, so the field holds the argument even when
        // construction is forwarded.
        this.url = url;
        String str;
        if (incrementalChange != null) {
            Object[] objArr = new Object[2];
            objArr[0] = objArr;
            objArr[1] = url;
            Object[] objArr2 = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/Object;", objArr);
            // str is read back from slot 1 after the init$args dispatch, so init$body receives
            // whatever that slot holds at that point, while this.url keeps the original argument.
            str = (String) objArr[1];
            redirectConstructor(objArr2, null);
        } else {
            str = url;
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/gh/assist/NewsRequest;Ljava/lang/String;)V", new Object[]{this, str});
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
            // A malformed url throws here, and the cast fails for a scheme whose connection is not
            // HTTP. Both reach the catch, so no message is sent, but the finally step still clears
            // the loading flag.
            con = (HttpURLConnection) new URL(this.url).openConnection();
            con.setRequestMethod("GET");
            // 5 * 1000 is a 5000 ms timeout for connecting and for each read, so a stalled read
            // ends in the catch below.
            con.setConnectTimeout(5 * 1000);
            con.setReadTimeout(5 * 1000);
            con.connect();
            // Any other status, even 204, skips the body and sends no message.
            if (con.getResponseCode() == 200) {
                is = con.getInputStream();
                byte[] data = new byte[1024];
                ByteArrayOutputStream received = new ByteArrayOutputStream();
                String newsList = null;
                // read may return fewer than 1024 bytes, so only the count actually read is
                // written. A 2500-byte body could arrive as 1024, 1024 and 452, leaving
                // received.size() at 2500. A result of -1 marks the end of the stream.
                while (true) {
                    int read = is.read(data, 0, 1024);
                    if (read == -1) {
                        break;
                    }
                    received.write(data, 0, read);
                }
                is.close();
                // An empty body leaves newsList null, so the handler gets a message with a null
                // obj.
                if (received.size() > 0) {
                    // Decoded with the platform default charset, since new String(byte[]) names
                    // none.
                    newsList = new String(received.toByteArray());
                }
                Message msg = new Message();
                // The what value 2 lets the shared FloatWindow.handler tell this result apart from
                // PluginCheckRequest's, which uses 3.
                msg.what = 2;
                msg.obj = newsList;
                FloatWindow.handler.sendMessage(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, success or failure, so the flag set through setNewsLoading is
            // always cleared when the task ends, and the connection with its stream is released.
            FloatWindow.setNewsLoading(false);
            if (con != null) {
                con.disconnect();
            }
        }
    }

    // Entry point for Instant Run to redirect construction.
    NewsRequest(Object[] objArr, InstantReloadException instantReloadException) {
        redirectConstructor(objArr, instantReloadException);
    }

    private void redirectConstructor(Object[] objArr, InstantReloadException instantReloadException) {
        // One known hash needs no work. Another reruns runConstructor with slot 1 cast to String,
        // which assigns url again. Any other hash throws.
        String signature = (String) objArr[0];
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case -617079706:
                runConstructor((String) objArr[1]);
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/NewsRequest")));
        }
    }

    // Lets hot-swapped code reach the methods inherited from Object.
    public static Object access$super(NewsRequest instance, String signature, Object... args) {
        try {
            Object result;
            // The same table as in the other classes here: the signature hash picks a super$
            // helper, int and boolean results are boxed, and void helpers yield null.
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
                            signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/NewsRequest"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Anything thrown, including the InstantReloadException from the default case, escapes
            // unchecked.
            throw rethrow$(undeclared);
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast rethrows the original throwable as is. The RuntimeException return type
        // only serves the throw rethrow$(...) form at call sites.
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
