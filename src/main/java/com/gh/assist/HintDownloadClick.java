/*
 * Click listener that picks between two ways of getting the plugin, based on the double
 * FloatWindow.isAppInstalled returns for package com.gh.gamecenter. It either sends a broadcast
 * that carries the plugin's package or opens the plugin's URL in a browser. Both branches read
 * FloatWindow.S_ACTIVITY or FloatWindow.pluginMap, and both end by cancelling hintDialog. A
 * non-null $change sends each call to an Instant Run patch, and the init$ and super$ members serve
 * that patch.
 */
package com.gh.assist;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class HintDownloadClick
  implements View.OnClickListener
{
  /**
   * Static and volatile, so one patch assignment redirects every instance on every thread.
   */
  public static volatile IncrementalChange $change;
  public Dialog hintDialog;
  
  public HintDownloadClick(Dialog paramDialog)
  {
    init$0(paramDialog);
  }
  
  HintDownloadClick(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException)
  {
    init$1(paramArrayOfObject, paramInstantReloadException);
  }
  
  public void onClick(View view)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      localIncrementalChange._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, view });
      return;
    }
    // The check is a strict greater-than. A value of exactly 1.51 takes the browser branch, while
    // 1.52 takes the broadcast branch.
    double helperVersion = FloatWindow.isAppInstalled(FloatWindow.S_ACTIVITY, "com.gh.gamecenter");
    if (helperVersion > 1.51D)
    {
      // The action comes from FloatWindow.getDownloadAction(), so only receivers registered for
      // that action get the three extras added below.
      Intent broadcast = new Intent(FloatWindow.getDownloadAction());
      // FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach the receiver even if that app has
      // never been started.
      broadcast.addFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
      broadcast.putExtra("from", "游戏插件");
      // The package extra is the "package" entry of FloatWindow.pluginMap, read at click time
      // rather than when the listener was built.
      broadcast.putExtra("packageName", FloatWindow.pluginMap.get("package"));
      broadcast.putExtra("to", "DownloadManagerActivity");
      FloatWindow.S_ACTIVITY.sendBroadcast(broadcast);
      // The dialog is cancelled only after sendBroadcast returns, and the return skips the browser
      // branch.
      this.hintDialog.cancel();
      return;
    }
    // Reached when the value is 1.51 or lower.
    Intent browserIntent = new Intent("android.intent.action.VIEW");
    // The stored URL may contain HTML entities. fromHtml unescapes them before parsing, so "&amp;"
    // becomes "&".
    browserIntent.setData(Uri.parse(Html.fromHtml(FloatWindow.pluginMap.get("url")).toString()));
    browserIntent.setPackage("com.google.android.browser");
    browserIntent.addCategory("android.intent.category.BROWSABLE");
    // The explicit component decides which activity is started. If that browser is not installed,
    // startActivity throws ActivityNotFoundException, and the plain VIEW intent then lets any
    // browser open the page.
    browserIntent.setComponent(new ComponentName("com.android.browser", "com.android.browser.BrowserActivity"));
    // This method catches nothing around startBrowser, so the cancel below runs only if
    // startBrowser returns normally.
    FloatWindow.startBrowser(browserIntent);
    this.hintDialog.cancel();
  }
  
  // Instant Run hook: calls the requested Object method on the given instance
  public static Object access$super(HintDownloadClick instance, String paramString, Object... paramVarArgs)
  {
    try
    {
      Object localObject;
      // Same dispatch as in the other listeners. Only the class name in the error message differs.
      switch (paramString.hashCode())
      {
      case -2128160755: 
        localObject = instance.super$toString();
        break;
      case -1600833221: 
        instance.super$wait(((Number)paramVarArgs[0]).longValue(), ((Number)paramVarArgs[1]).intValue());
        localObject = null;
        break;
      case -1554832987: 
        instance.super$finalize();
        localObject = null;
        break;
      case -1166127280: 
        instance.super$notify();
        localObject = null;
        break;
      case -1021472056: 
        instance.super$wait(((Number)paramVarArgs[0]).longValue());
        localObject = null;
        break;
      case -712101345: 
        instance.super$notifyAll();
        localObject = null;
        break;
      case 201261558: 
        localObject = instance.super$getClass();
        break;
      case 244142972: 
        instance.super$wait();
        localObject = null;
        break;
      case 1403628309: 
        int i = instance.super$hashCode();
        localObject = new Integer(i);
        break;
      case 1814730534: 
        boolean bool = instance.super$equals(paramVarArgs[0]);
        localObject = new Boolean(bool);
        break;
      case 2025021518: 
        localObject = instance.super$clone();
        break;
      default: 
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { paramString, Integer.valueOf(paramString.hashCode()), "com/gh/assist/HintDownloadClick" }));
      }
      return localObject;
    }
    catch (Throwable localThrowable)
    {
      // Exceptions from a super$ helper pass through unwrapped.
      throw rethrow$(localThrowable);
    }
  }
  
  private void init$0(Dialog paramDialog)
  {
    IncrementalChange localIncrementalChange = $change;
    this.hintDialog = paramDialog;
    Dialog localDialog = paramDialog;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = arrayOfObject;
      arrayOfObject[1] = paramDialog;
      // init$args may rewrite slot 1 of the array it is given. The value read back from that slot
      // is what init$body receives.
      Object[] arrayOfObject1 = (Object[])localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Landroid/app/Dialog;)Ljava/lang/Object;", arrayOfObject);
      localDialog = (Dialog)arrayOfObject[1];
      init$1(arrayOfObject1, null);
    }
    if (localIncrementalChange != null) {
      localIncrementalChange._access$dispatch("init$body.(Lcom/gh/assist/HintDownloadClick;Landroid/app/Dialog;)V", new Object[] { this, localDialog });
    }
  }
  
  // Instant Run: runs the constructor chosen by the patched class
  private void init$1(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException)
  {
    String str = (String)paramArrayOfObject[0];
    // Selects the constructor by the hash of element 0. One case re-runs init$0 with element 1 as
    // the dialog, and the other does nothing.
    switch (str.hashCode())
    {
    case -2071364262: 
      init$0((Dialog)paramArrayOfObject[1]);
      break;
    case -1968665286: 
      break;
    default: 
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { str, Integer.valueOf(str.hashCode()), "com/gh/assist/HintDownloadClick" }));
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable)
    throws T
  {
    throw (T)paramThrowable;
  }
  
  private String super$toString()
  {
    return super.toString();
  }
  
  private void super$wait(long paramLong, int paramInt)
    throws InterruptedException
  {
    super.wait(paramLong, paramInt);
  }
  
  private void super$finalize()
    throws Throwable
  {
    super.finalize();
  }
  
  private void super$notify()
  {
    super.notify();
  }
  
  private void super$wait(long paramLong)
    throws InterruptedException
  {
    // Like every Object.wait, this throws IllegalMonitorStateException unless the caller holds
    // this instance's monitor.
    super.wait(paramLong);
  }
  
  private void super$notifyAll()
  {
    super.notifyAll();
  }
  
  private Class super$getClass()
  {
    return super.getClass();
  }
  
  private void super$wait()
    throws InterruptedException
  {
    super.wait();
  }
  
  private int super$hashCode()
  {
    return super.hashCode();
  }
  
  private boolean super$equals(Object paramObject)
  {
    return super.equals(paramObject);
  }
  
  private Object super$clone()
    throws CloneNotSupportedException
  {
    // The class does not implement Cloneable, so this always throws CloneNotSupportedException.
    return super.clone();
  }
}
