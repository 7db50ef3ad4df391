/*
 * Reacts to a dialog being cancelled by switching which FloatWindow panel is on screen. onCancel
 * cancels the dialog that FloatWindow.getGhPanel returns. It then reads the static flag
 * FloatWindow.soIsShowSubPanel and calls showSubGhPanel when the flag is true, or showGhPanel when
 * it is false. The dialog passed in is not used. A non-null static $change takes over construction
 * and cancel handling, dispatchInit and resolveInit check the constructor signature it returns,
 * and access$super exposes Object's methods by signature hash.
 */
package com.gh.assist;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class OwnDialogCancel implements DialogInterface.OnCancelListener {
    /**
     * Read at construction and at each cancel. Non-null forwards the call instead of running the
     * local code.
     */
    public static volatile IncrementalChange $change;

    public OwnDialogCancel() {
        // Does nothing unless $change is set, in which case dispatchInit forwards construction.
        this.dispatchInit();
    }

    // Constructor used by Instant Run; the first element names the constructor to run
    OwnDialogCancel(final Object[] args, final InstantReloadException unused) {
        // Checks only the signature in args[0], since there are no fields to set.
        this.resolveInit(args);
    }

    @Override
    public void onCancel(final DialogInterface dialogInterface) {
        final IncrementalChange incrementalChange = OwnDialogCancel.$change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onCancel.(Landroid/content/DialogInterface;)V", new Object[]{this, dialogInterface});
        }
        else {
            // Cancels the panel that getGhPanel returns before a panel is shown again, so the two
            // are not on screen together.
            FloatWindow.getGhPanel().cancel();
            // The flag is read when the cancel happens, not when this listener was built, so a
            // change to it after setup still decides which panel appears.
            if (FloatWindow.soIsShowSubPanel) {
                FloatWindow.showSubGhPanel();
            }
            else {
                FloatWindow.showGhPanel();
            }
        }
    }

    // Lets Instant Run call the superclass methods by signature
    public static Object access$super(final OwnDialogCancel instance, final String methodSignature, final Object... args) {
        try {
            final Object result;
            // Dispatches on the signature hash to the Object method of the same name, unboxing
            // wait arguments through Number.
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
                    // hashCode and equals results are boxed so every branch returns an Object. The
                    // void methods return null.
                    result = new Integer(instance.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(instance.super$equals(args[0]));
                    break;
                case 2025021518:
                    result = instance.super$clone();
                    break;
                // An unknown signature throws, with the signature, its hash and this class name in
                // the message.
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/gh/assist/OwnDialogCancel"));
            }
            return result;
        }
        catch (Throwable thrown) {
            // Any throwable from the chosen method is rethrown unchanged, with no wrapping.
            throw rethrow$(thrown);
        }
    }

    private void dispatchInit() {
        final IncrementalChange incrementalChange = OwnDialogCancel.$change;
        if (incrementalChange != null) {
            final Object[] args = new Object[1];
            args[0] = args;
            // Passes an array holding itself as the argument list. The returned array's first
            // element must name a known constructor, which resolveInit checks before init$body
            // runs.
            this.resolveInit((Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args));
            incrementalChange._access$dispatch("init$body.(Lcom/gh/assist/OwnDialogCancel;)V", new Object[]{this});
        }
    }

    private void resolveInit(final Object[] initArgs) {
        final String signature = (String) initArgs[0];
        // One signature is accepted as is, the other repeats dispatchInit, and any other signature
        // throws.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 1054132389:
                this.dispatchInit();
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/OwnDialogCancel")));
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // Erasure makes this cast a no-op at runtime, so checked throwables leave undeclared.
        throw (T) thrown;
    }

    /**
     * These wrappers let the static access$super call Object's implementations on an instance.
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
