/*
 * Opens a feedback screen when a view is clicked. onClick passes a fixed package name to
 * FloatWindow.isAppInstalled. If the result is above 1.51, it starts that package's launch intent
 * with two extras naming the source and the target screen; otherwise it opens a fixed feedback web
 * page through a VIEW intent. Both paths start from the activity in FloatWindow.S_ACTIVITY. A
 * non-null static $change takes over construction and clicks, and dispatchInit and resolveInit
 * check the constructor signature it returns.
 */
package com.gh.assist;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class FeedbackClick implements View.OnClickListener {
    /**
     * Read at the start of construction and of each click. Non-null sends the call to the
     * IncrementalChange object instead of running the local code.
     */
    public static volatile IncrementalChange $change;

    public FeedbackClick() {
        // All construction work is delegated to dispatchInit, which does nothing while $change is
        // null.
        this.dispatchInit();
    }

    // Constructor used by Instant Run; the first element names the constructor to run
    FeedbackClick(final Object[] args, final InstantReloadException unused) {
        // Only checks the signature in args[0], since this class has no fields to set.
        this.resolveInit(args);
    }

    @Override
    public void onClick(final View view) {
        final IncrementalChange incrementalChange = FeedbackClick.$change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[]{this, view});
        }
        else {
            // A labeled block. Breaking out falls through to the web page, while the app path
            // returns early so the web page is not opened as well.
            openFeedbackPage: {
                // Example: a result of 2 passes the check and the app is launched. A result of
                // 1.51 or less, including exactly 1.51, breaks out to the web fallback.
                if (!(FloatWindow.isAppInstalled(FloatWindow.S_ACTIVITY, "com.gh.gamecenter") > 1.51)) {
                    break openFeedbackPage;
                }
                final Intent launchIntent = FloatWindow.S_ACTIVITY.getPackageManager().getLaunchIntentForPackage("com.gh.gamecenter");
                // Both extras carry fixed string values for the launched app to read.
                launchIntent.putExtra("from", "游戏插件");
                launchIntent.putExtra("to", "SuggestionActivity");
                FloatWindow.S_ACTIVITY.startActivity(launchIntent);
                return;
            }
            // The fallback path, reached only when the check above fails. It uses a VIEW intent
            // for a fixed page address, started in a new task.
            final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://www.assist-portal.example/door/feedback.html"));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            FloatWindow.S_ACTIVITY.startActivity(intent);
        }
    }

    // Lets Instant Run call the superclass methods by signature
    public static Object access$super(final FeedbackClick instance, final String methodSignature, final Object... args) {
        try {
            final Object result;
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
                            methodSignature, Integer.valueOf(methodSignature.hashCode()), "com/gh/assist/FeedbackClick"));
            }
            return result;
        }
        catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    /**
     * Acts only while $change is set. It passes an array holding itself to init$args, checks the
     * returned signature through resolveInit, then runs init$body with this instance.
     */
    private void dispatchInit() {
        final IncrementalChange incrementalChange = FeedbackClick.$change;
        if (incrementalChange != null) {
            final Object[] args = new Object[1];
            args[0] = args;
            this.resolveInit((Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args));
            incrementalChange._access$dispatch("init$body.(Lcom/gh/assist/FeedbackClick;)V", new Object[]{this});
        }
    }

    private void resolveInit(final Object[] initArgs) {
        final String signature = (String) initArgs[0];
        // One known signature is accepted as is. The other calls dispatchInit again, which repeats
        // the dispatch while $change is still set. Any other signature throws.
        switch (signature.hashCode()) {
            case -1968665286:
                break;
            case 1053208868:
                this.dispatchInit();
                break;
            default:
                throw rethrow$(new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                        signature, Integer.valueOf(signature.hashCode()), "com/gh/assist/FeedbackClick")));
        }
    }

    // Throws any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(final Throwable thrown) throws T {
        // The cast is erased, so the given throwable is thrown unchanged, even if it is checked.
        throw (T) thrown;
    }

    /**
     * Each super$ method calls Object's implementation directly, so access$super can reach it
     * through an instance.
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
