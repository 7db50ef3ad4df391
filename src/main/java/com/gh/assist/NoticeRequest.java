/*
 * Fetches text from a URL on whichever thread runs it and hands the result to FloatWindow.handler.
 * run issues a GET with 5-second timeouts and, on status 200, reads the whole body. It then posts
 * a Message with what set to 1 and the body as obj, or null as obj for an empty body. On every
 * exit it calls FloatWindow.setNoticeLoading(false) and disconnects. A non-null static $change
 * takes over construction and run, and checkInitArgs accepts only two constructor signatures.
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
 * 请求Http服务器更新数据的线程
 */
public final class NoticeRequest implements Runnable {
    /**
     * Read at construction and at the start of run. Non-null forwards the call instead of running
     * the request.
     */
    public static volatile IncrementalChange $change;
    /**
     * The target address, fixed at construction. A malformed value makes new URL throw in run, and
     * the catch there absorbs it.
     */
    public final String url;

    public NoticeRequest(final String url) {
        final IncrementalChange incrementalChange = NoticeRequest.$change;
        this.url = url;
        // May be replaced by what the init$args handler leaves in args[1]. The field keeps the
        // original value.
        String bodyUrl = url;
        if (incrementalChange != null) {
            final Object[] args = new Object[2];
            args[0] = args;
            args[1] = url;
            final Object[] initArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/Object;", args);
            bodyUrl = (String) args[1];
            // The signature named in the returned array must be one of the two known ones, or the
            // constructor throws before init$body.
            checkInitArgs(initArgs);
            incrementalChange._access$dispatch("init$body.(Lcom/gh/assist/NoticeRequest;Ljava/lang/String;)V", new Object[]{this, bodyUrl});
        }
    }

    // Constructor used by Instant Run; the first element names the constructor to run
    NoticeRequest(final Object[] args, final InstantReloadException unused) {
        final String signature = (String) args[0];
        // One known signature leaves url null, the other takes it from args[1], and any other
        // signature throws.
        switch (signature.hashCode()) {
            case -1968665286:
                this.url = null;
                break;
            case -1861844187:
                this.url = (String) args[1];
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/NoticeRequest")));
        }
    }

    // Rejects constructor signatures this class does not know
    private static void checkInitArgs(final Object[] initArgs) {
        // Only rejects unknown signatures and assigns nothing.
        final String signature = (String) initArgs[0];
        switch (signature.hashCode()) {
            case -1968665286:
            case -1861844187:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/NoticeRequest")));
        }
    }

    @Override
    public void run() {
        final IncrementalChange incrementalChange = NoticeRequest.$change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("run.()V", new Object[]{this});
        }
        else {
            HttpURLConnection connection = null;
            try {
                // A scheme other than http or https would fail this cast with ClassCastException,
                // which the catch below handles like any other exception. openConnection does not
                // connect yet.
                connection = (HttpURLConnection) new URL(this.url).openConnection();
                connection.setRequestMethod("GET");
                // Connecting and each read are bounded to 5000 ms, so a server that stalls after
                // connecting ends in the catch below and the finally still clears the flag.
                connection.setConnectTimeout(5000);
                connection.setReadTimeout(5000);
                connection.connect();
                // Any other status sends no message, so the handler is told nothing and only the
                // loading flag is reset in finally.
                if (connection.getResponseCode() == 200) {
                    final InputStream inputStream = connection.getInputStream();
                    // Reads in 1024-byte chunks into a growing buffer until read returns -1.
                    // Example: a 2500-byte body might arrive as 1024, 1024 and 452 bytes, then -1;
                    // a read may also return fewer bytes.
                    final byte[] chunk = new byte[1024];
                    final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    while (true) {
                        final int read = inputStream.read(chunk, 0, 1024);
                        if (read == -1) {
                            break;
                        }
                        buffer.write(chunk, 0, read);
                    }
                    // Reached only on the normal path. If a read throws, disconnect in finally
                    // still releases the connection.
                    inputStream.close();
                    // toString decodes with the platform default charset. An empty body yields
                    // null rather than an empty string, so the handler must accept a null obj.
                    final String json = buffer.size() > 0 ? buffer.toString() : null;
                    final Message message = new Message();
                    // This class always uses what = 1; the handler tells messages apart by this
                    // value.
                    message.what = 1;
                    message.obj = json;
                    // sendMessage queues the message for the handler's own thread, so the result
                    // is used there and not on the thread running this request.
                    FloatWindow.handler.sendMessage(message);
                }
            }
            catch (Exception ex) {
                // Timeouts, malformed addresses, failed casts and read errors are only printed. No
                // message is sent for them.
                ex.printStackTrace();
            }
            finally {
                // Runs on every path, whether success, non-200 status or exception, so the flag
                // passed to setNoticeLoading is always reset to false when this request ends, and
                // the connection with its stream is released.
                FloatWindow.setNoticeLoading(false);
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    // Lets Instant Run call the superclass methods by signature
    public static Object access$super(final NoticeRequest instance, final String methodSignature, final Object... args) {
        try {
            final Object result;
            // Dispatches on the signature hash to the matching Object method, unboxing arguments
            // through Number.
            switch (methodSignature.hashCode()) {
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
                    result = new Integer(instance.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/gh/assist/NoticeRequest"));
            }
            // Void cases return null, and primitive results arrive boxed.
            return result;
        }
        catch (Throwable thrown) {
            // Rethrows unchanged, so a checked exception from wait, finalize or clone reaches the
            // caller as is.
            throw rethrow$(thrown);
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // The cast is erased, so no wrapping happens. The return type only allows throw
        // rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Each super$ method gives access$super a way to call Object's implementation on an instance.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(final long timeout, final int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(final long timeout) throws InterruptedException {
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

    private boolean super$equals(final Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
