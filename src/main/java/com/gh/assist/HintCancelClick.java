/*
 * Click listener that cancels the Dialog it was built with. Each method first reads the static
 * $change field. When an Instant Run patch is installed there, the call goes to that patch and the
 * code below it is skipped. The two constructors, init$0 and init$1 let the patch replace the
 * constructor's arguments and body. access$super and the super$ helpers let patched code reach an
 * instance's Object methods.
 */
package com.gh.assist;

import android.app.Dialog;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class HintCancelClick
  implements View.OnClickListener
{
  /**
   * This field is shared by all instances and is volatile, so a patch assigned on one thread is
   * seen by the next call on any thread. While it is null, every method runs its own body.
   */
  public static volatile IncrementalChange $change;
  /**
   * Set from the constructor argument in init$0 and cancelled on each click. A null dialog here
   * makes onClick throw NullPointerException.
   */
  public Dialog hintDialog;
  
  public HintCancelClick(Dialog paramDialog)
  {
    init$0(paramDialog);
  }
  
  /**
   * This constructor is used on the patch path. init$1 picks the body from the string in element 0
   * of the array, and the exception argument is not read.
   */
  HintCancelClick(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException)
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
    // cancel, unlike dismiss, also runs any cancel listener set on the dialog before closing it.
    this.hintDialog.cancel();
  }
  
  // Instant Run hook: calls the requested Object method on the given instance
  public static Object access$super(HintCancelClick instance, String paramString, Object... paramVarArgs)
  {
    try
    {
      Object localObject;
      // Selects by the hash of the method descriptor string, and each case calls the matching
      // super$ helper. Primitive results are boxed and void calls return null. Numeric arguments
      // are unboxed through Number, so an Integer is accepted where a long is needed.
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { paramString, Integer.valueOf(paramString.hashCode()), "com/gh/assist/HintCancelClick" }));
      }
      return localObject;
    }
    catch (Throwable localThrowable)
    {
      // Checked exceptions, such as InterruptedException from wait, leave unchanged even though
      // access$super declares none.
      throw rethrow$(localThrowable);
    }
  }
  
  private void init$0(Dialog paramDialog)
  {
    IncrementalChange localIncrementalChange = $change;
    // The field is assigned before any patch runs, so it holds the argument unless a patched body
    // changes it.
    this.hintDialog = paramDialog;
    Dialog localDialog = paramDialog;
    if (localIncrementalChange != null)
    {
      // Slot 0 holds the array itself and slot 1 holds the dialog. init$args receives this array
      // and returns the one init$1 reads. The dialog passed to init$body is read back from slot 1
      // of this array, not from the returned one.
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = arrayOfObject;
      arrayOfObject[1] = paramDialog;
      Object[] arrayOfObject1 = (Object[])localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Landroid/app/Dialog;)Ljava/lang/Object;", arrayOfObject);
      localDialog = (Dialog)arrayOfObject[1];
      init$1(arrayOfObject1, null);
    }
    if (localIncrementalChange != null) {
      localIncrementalChange._access$dispatch("init$body.(Lcom/gh/assist/HintCancelClick;Landroid/app/Dialog;)V", new Object[] { this, localDialog });
    }
  }
  
  // Instant Run: runs the constructor chosen by the patched class
  private void init$1(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException)
  {
    String str = (String)paramArrayOfObject[0];
    // One case only returns. The other re-runs init$0 with element 1 cast to Dialog.
    switch (str.hashCode())
    {
    case -1968665286: 
      break;
    case 5845081: 
      init$0((Dialog)paramArrayOfObject[1]);
      break;
    default: 
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { str, Integer.valueOf(str.hashCode()), "com/gh/assist/HintCancelClick" }));
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable)
    throws T
  {
    throw (T)paramThrowable;
  }
  
  /**
   * Each super$ helper calls the Object implementation directly, which the static access$super
   * cannot do for another instance.
   */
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
    // This class does not implement Cloneable, so Object.clone throws CloneNotSupportedException
    // here.
    return super.clone();
  }
}
