/*
 * Click listener that sends the user either to another installed app or to a web page in a
 * browser, both started from FloatWindow.S_ACTIVITY. The choice rests on the number that
 * FloatWindow.isAppInstalled returns for the named package. While the static $change holds an
 * Instant Run patch, onClick and construction run there instead, and access$super exposes the
 * methods inherited from Object to patched code.
 */
package com.gh.assist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class SubPanelFeedbackClick implements View.OnClickListener {
    /**
     * Volatile, so a patch set on another thread is visible. When non-null, onClick and
     * runConstructor dispatch to it and skip their own bodies.
     */
    public static volatile IncrementalChange $change;

    public SubPanelFeedbackClick() {
        runConstructor();
    }

    public void onClick(View v) {
        IncrementalChange change = $change;
        if (change != null) {
            // The dispatch replaces the whole body, so neither branch below runs while a patch is
            // set.
            change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, v});
        } else if (FloatWindow.isAppInstalled(FloatWindow.S_ACTIVITY, "com.gh.gamecenter") > 1.51d) {
            // The launch intent is obtained for the same package name that was just checked. The
            // extras under the keys from and to are not read by this code; they only travel with
            // the intent to the launched app.
            Intent it = FloatWindow.S_ACTIVITY.getPackageManager().getLaunchIntentForPackage("com.gh.gamecenter");
            it.putExtra("from", "游戏插件");
            it.putExtra("to", "SuggestionActivity");
            FloatWindow.S_ACTIVITY.startActivity(it);
        } else {
            Uri uri = Uri.parse("http://www.assist-host.example/door/feedback.html");
            // A view intent on an http Uri lets the system choose an app that handles web links.
            Intent it = new Intent("android.intent.action.VIEW", uri);
            // FLAG_ACTIVITY_NEW_TASK is needed when the context starting the activity may not be
            // an activity task.
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FloatWindow.S_ACTIVITY.startActivity(it);
        }
    }

    // Entry point for Instant Run to redirect construction.
    SubPanelFeedbackClick(Object[] objArr, InstantReloadException instantReloadException) {
        redirectConstructor(objArr, instantReloadException);
    }

    // Lets hot-swapped code reach the methods inherited from Object.
    public static Object access$super(SubPanelFeedbackClick instance, String signature, Object... args) {
        try {
            Object result;
            // Each signature hash maps to one super$ helper. int and boolean results come back
            // boxed, and void helpers return null.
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
                    // Unmatched hash: the exception text names the signature, its hash and this
                    // class path, and the catch rethrows it unchanged.
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/SubPanelFeedbackClick"));
            }
            return result;
        } catch (Throwable undeclared) {
            // Routed through rethrow$ so checked exceptions such as InterruptedException pass up
            // without being declared.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Nothing is done when $change is null. Otherwise a one-slot array containing itself goes to
     * the init$args dispatch, its result is handed to redirectConstructor, and then init$body runs
     * with this.
     */
    private void runConstructor() {
        IncrementalChange change = $change;
        if (change != null) {
            Object[] args = new Object[1];
            args[0] = args;
            redirectConstructor((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/gh/assist/SubPanelFeedbackClick;)V", new Object[]{this});
        }
    }

    private void redirectConstructor(Object[] objArr, InstantReloadException instantReloadException) {
        // Slot 0 must be a String. One known hash needs no action, another reruns runConstructor,
        // which reads $change again, and any other hash throws.
        String signature = (String) objArr[0];
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 1055979431:
                runConstructor();
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/SubPanelFeedbackClick")));
        }
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The erased cast throws the given object itself. The RuntimeException return type exists
        // only so callers can write throw rethrow$(...).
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
