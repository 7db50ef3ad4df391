/*
 * Opens a link in an outside viewer when a view is clicked. The constructor stores the link
 * string, and onClick logs it, wraps it in a VIEW intent and starts that intent from the activity
 * held in FloatWindow.S_ACTIVITY. Each entry point first reads the static $change. While $change
 * is non-null, construction and clicks go to that IncrementalChange object by signature string,
 * and the local body is skipped. The other members let that object build instances, check
 * constructor signatures and reach Object's methods through the hash code of a signature string.
 */
package com.gh.assist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class BbsClick implements View.OnClickListener {
    /**
     * Read once at the start of each entry point. Null means this class's own code runs; non-null
     * sends the call to the IncrementalChange object.
     */
    public static volatile IncrementalChange $change;
    /**
     * Set from the constructor argument and read on every click. It is not checked here, so
     * whatever string is passed goes straight to Uri.parse.
     */
    public final String finalTiebaUrl;

    public BbsClick(final String finalTiebaUrl) {
        final IncrementalChange incrementalChange = BbsClick.$change;
        this.finalTiebaUrl = finalTiebaUrl;
        // A working copy that the dispatch below may replace with whatever the handler leaves in
        // args[1]. The field was already assigned above and keeps the original value.
        String bodyUrl = finalTiebaUrl;
        if (incrementalChange != null) {
            final Object[] args = new Object[2];
            // The array holds itself in slot 0 and the constructor argument in slot 1, and serves
            // as the argument list of the init$args dispatch.
            args[0] = args;
            args[1] = finalTiebaUrl;
            final Object[] initArgs = (Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/Object;", args);
            bodyUrl = (String) args[1];
            // The returned array must name one of the two known constructor signatures in its
            // first element. Otherwise an InstantReloadException is thrown before init$body runs.
            checkInitArgs(initArgs);
            incrementalChange._access$dispatch("init$body.(Lcom/gh/assist/BbsClick;Ljava/lang/String;)V", new Object[]{this, bodyUrl});
        }
    }

    // Constructor used by Instant Run; the first element names the constructor to run
    BbsClick(final Object[] args, final InstantReloadException unused) {
        final String signature = (String) args[0];
        // Chooses by the hash code of the signature. One known signature sets the field to null,
        // the other takes it from args[1], and any other signature throws.
        switch (signature.hashCode()) {
            case -1968665286:
                this.finalTiebaUrl = null;
                break;
            case 1264959661:
                this.finalTiebaUrl = (String) args[1];
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/BbsClick")));
        }
    }

    // Rejects constructor signatures this class does not know
    private static void checkInitArgs(final Object[] initArgs) {
        // Uses the same two hash codes as the extra constructor, but assigns nothing; it only
        // rejects unknown signatures.
        final String signature = (String) initArgs[0];
        switch (signature.hashCode()) {
            case -1968665286:
            case 1264959661:
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/BbsClick")));
        }
    }

    @Override
    public void onClick(final View view) {
        final IncrementalChange incrementalChange = BbsClick.$change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        }
        else {
            // The link is logged before it is parsed, so the exact string is recorded even if
            // starting the activity below fails.
            Utils.log(this.finalTiebaUrl);
            // Uri.parse builds the Uri without validating it. The VIEW action leaves it to the
            // system to pick an app that can show the link.
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(this.finalTiebaUrl));
            // FLAG_ACTIVITY_NEW_TASK lets the view intent start its own task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Requires FloatWindow.S_ACTIVITY to be set before any click, because the intent is
            // started from that activity.
            FloatWindow.S_ACTIVITY.startActivity(intent);
        }
    }

    // Lets Instant Run call the superclass methods by signature
    public static Object access$super(final BbsClick instance, final String methodSignature, final Object... args) {
        try {
            final Object result;
            // Dispatches on the hash code of the method signature to the matching Object method.
            // wait and equals take their arguments from args, and numeric arguments are unboxed
            // through Number, so any numeric box is accepted.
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
                    // Primitive results are boxed so every branch yields an Object. The void
                    // methods yield null.
                    result = new Integer(instance.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                // An unknown signature raises InstantReloadException, with the signature, its hash
                // and this class name in the message.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/gh/assist/BbsClick"));
            }
            return result;
        }
        catch (Throwable thrown) {
            // Checked exceptions from wait, finalize or clone pass through rethrow$ unchanged,
            // without being wrapped.
            throw rethrow$(thrown);
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is. The
        // declared RuntimeException return type only lets callers write throw rethrow$(...).
        throw (T) thrown;
    }

    /**
     * Each super$ method calls Object's own implementation, so the static access$super can reach
     * it through an instance.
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
