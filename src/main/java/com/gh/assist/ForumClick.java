/*
 * Opens a fixed forum page when a view is clicked. onClick builds a VIEW intent for a constant
 * address and starts it from the activity held in FloatWindow.S_ACTIVITY. While the static $change
 * is non-null, construction and clicks go to that IncrementalChange object instead. dispatchInit
 * and resolveInit check the constructor signature that object returns, and access$super with the
 * super$ methods gives it Object's methods by signature hash.
 */
package com.gh.assist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class ForumClick implements View.OnClickListener {
    /**
     * Read at each entry point. Null lets the local code run; non-null forwards the call.
     */
    public static volatile IncrementalChange $change;

    public ForumClick() {
        // The constructor does nothing itself. dispatchInit acts only while $change is set.
        this.dispatchInit();
    }

    // Constructor used by Instant Run; the first element names the constructor to run
    ForumClick(final Object[] args, final InstantReloadException unused) {
        // Validates args[0] against the known signatures. There is no state to restore.
        this.resolveInit(args);
    }

    @Override
    public void onClick(final View view) {
        final IncrementalChange incrementalChange = ForumClick.$change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        }
        else {
            // The query part of the address is already percent-encoded, so Uri.parse keeps it
            // exactly as written.
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://tieba.baidu.com/f?ie=utf-8&kw=%E5%85%89%E7%8E%AF%E6%89%8B%E6%B8%B8"));
            // FLAG_ACTIVITY_NEW_TASK is needed because this start is not tied to the current task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Fails if FloatWindow.S_ACTIVITY has not been set before the click.
            FloatWindow.S_ACTIVITY.startActivity(intent);
        }
    }

    // Lets Instant Run call the superclass methods by signature
    public static Object access$super(final ForumClick instance, final String methodSignature, final Object... args) {
        try {
            final Object result;
            // Dispatches on the hash of the signature string. Each case calls the matching super$
            // method and unboxes any arguments through Number.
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
                    // Primitive results are boxed so the method can return Object. The void cases
                    // return null.
                    result = new Integer(instance.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                // An unknown signature produces an InstantReloadException naming the signature,
                // its hash and this class.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/gh/assist/ForumClick"));
            }
            return result;
        }
        catch (Throwable thrown) {
            // Any throwable, checked or not, is rethrown unchanged.
            throw rethrow$(thrown);
        }
    }

    private void dispatchInit() {
        final IncrementalChange incrementalChange = ForumClick.$change;
        if (incrementalChange != null) {
            final Object[] args = new Object[1];
            args[0] = args;
            // The array holds itself in slot 0 as the init$args argument list. The returned
            // array's first element is checked by resolveInit before the body runs.
            this.resolveInit((Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args));
            // Runs only after the signature check above has passed.
            incrementalChange._access$dispatch("init$body.(Lcom/gh/assist/ForumClick;)V", new Object[]{this});
        }
    }

    private void resolveInit(final Object[] initArgs) {
        final String signature = (String) initArgs[0];
        // One signature is accepted, the other triggers dispatchInit again, and anything else
        // throws.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 1055055910:
                this.dispatchInit();
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/ForumClick")));
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // Generic erasure lets this throw a checked throwable without declaring it. The return
        // type exists only for throw expressions.
        throw (T) thrown;
    }

    /**
     * These wrappers expose Object's own methods to the static access$super.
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
