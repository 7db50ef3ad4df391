/*
 * Dialog cancel listener: when the dialog is cancelled, it cancels FloatWindow.normalPanel and
 * then calls FloatWindow.showGhPanel. The other members are Instant Run scaffolding. While the
 * static $change holds a patch, onCancel and construction are forwarded to it instead of running
 * here. access$super lets patched code reach the methods inherited from Object.
 */
package com.gh.assist;

import android.content.DialogInterface;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class NewsListCancel implements DialogInterface.OnCancelListener {
    /**
     * Volatile, so a patch installed from another thread is seen by the next call. When it is
     * non-null, onCancel and runConstructor dispatch to it by a method signature string and skip
     * their own bodies.
     */
    public static volatile IncrementalChange $change;

    public NewsListCancel() {
        runConstructor();
    }

    public void onCancel(DialogInterface dialogInterface) {
        // Read once into a local, so the null test and the dispatch use the same reference even if
        // $change is replaced in between.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onCancel.(Landroid/content/DialogInterface;)V", new Object[]{this, dialogInterface});
            return;
        }
        // The normal panel is cancelled before showGhPanel runs. Both are static members of
        // FloatWindow, so this listener keeps no state of its own.
        FloatWindow.normalPanel.cancel();
        FloatWindow.showGhPanel();
    }

    // Entry point for Instant Run to redirect construction.
    NewsListCancel(Object[] objArr, InstantReloadException instantReloadException) {
        redirectConstructor(objArr, instantReloadException);
    }

    // Lets hot-swapped code reach the methods inherited from Object.
    public static Object access$super(NewsListCancel instance, String signature, Object... args) {
        try {
            Object result;
            // Switches on the hash of the signature string. Each case calls the matching super$
            // helper, boxes an int or boolean result, and returns null for void methods. Arguments
            // are unboxed through Number, so any numeric box works for the wait timeouts.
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
                    // An unknown signature ends here. The message carries the signature, its hash
                    // and the class path, and the catch below passes this exception on unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/NewsListCancel"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Checked throwables such as InterruptedException or CloneNotSupportedException leave
            // this method undeclared by way of rethrow$.
            throw rethrow$(undeclared);
        }
    }

    /**
     * With $change null, nothing happens and the new object is used as is. Otherwise the one-slot
     * array holds itself in slot 0 for the init$args dispatch. The array that dispatch returns
     * goes to redirectConstructor before init$body runs with this.
     */
    private void runConstructor() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            redirectConstructor((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/gh/assist/NewsListCancel;)V", new Object[]{this});
        }
    }

    private void redirectConstructor(Object[] objArr, InstantReloadException instantReloadException) {
        // Slot 0 must hold a String signature. One known hash needs no further work; another
        // reruns runConstructor, which reads $change afresh; any other hash throws through
        // rethrow$.
        String signature = (String) objArr[0];
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 1056902952:
                runConstructor();
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/NewsListCancel")));
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so the very object passed in is thrown. The RuntimeException
        // return type lets callers write throw rethrow$(...), so each branch reads as ending in a
        // throw.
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
