/*
 * Dialog click listener that clears the static flag FloatWindow.isShowPopTips and then dismisses
 * the dialog. Which button was pressed is not looked at. The other members route construction and
 * onClick to the static $change while an Instant Run patch is set, and let patched code call the
 * methods inherited from Object.
 */
package com.gh.assist;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class NoMoreTipsClick implements DialogInterface.OnClickListener {
    /**
     * When set, onClick and runConstructor hand their work to it and skip their own bodies. Being
     * volatile, a patch installed from another thread is seen on the next call.
     */
    public static volatile IncrementalChange $change;

    public NoMoreTipsClick() {
        runConstructor();
    }

    public void onClick(DialogInterface dialog, int which) {
        // Copied to a local so the null check and the dispatch see the same object.
        IncrementalChange change = $change;
        if (change != null) {
            // The int which is boxed because the dispatch takes an Object array.
            change._access$dispatch("onClick.(Landroid/content/DialogInterface;I)V", new Object[]{this, dialog, Integer.valueOf(which)});
            return;
        }
        // which is ignored, so every button given this listener has the same effect. The flag is
        // cleared before dismiss, so it is already false when the dialog goes away. This class
        // only ever clears it and never sets it back.
        FloatWindow.isShowPopTips = false;
        dialog.dismiss();
    }

    // Entry point for Instant Run to redirect construction.
    NoMoreTipsClick(Object[] objArr, InstantReloadException instantReloadException) {
        redirectConstructor(objArr, instantReloadException);
    }

    // Lets hot-swapped code reach the methods inherited from Object.
    public static Object access$super(NoMoreTipsClick instance, String signature, Object... args) {
        try {
            Object result;
            // Dispatch is by the hash of the signature string. Each case calls one super$ helper,
            // boxes an int or boolean result, and gives null for void helpers. Numeric arguments
            // are unboxed through Number.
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
                    // No matching hash: the exception names the signature, its hash and this class
                    // path, and the catch below rethrows it as is.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/NoMoreTipsClick"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Does nothing unless $change is set. In that case a one-slot array holding itself goes to the
     * init$args dispatch, the array it returns goes to redirectConstructor, and then init$body
     * runs with this.
     */
    private void runConstructor() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            redirectConstructor((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/gh/assist/NoMoreTipsClick;)V", new Object[]{this});
        }
    }

    private void redirectConstructor(Object[] objArr, InstantReloadException instantReloadException) {
        // Slot 0 must be a String. One known hash falls through with no action, another reruns
        // runConstructor, and any other hash ends in an InstantReloadException thrown through
        // rethrow$.
        String signature = (String) objArr[0];
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 1057826473:
                runConstructor();
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/NoMoreTipsClick")));
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the given throwable itself is thrown. Declaring a
        // RuntimeException result only lets callers write throw rethrow$(...).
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
