/*
 * Long-click listener that sets the static flag FloatWindow.isLongPress when FloatWindow.isMoving
 * is false, and never consumes the event. It keeps no state of its own. A non-null $change sends
 * each call to an Instant Run patch, and the init$ and super$ members exist only for that patch.
 */
package com.gh.assist;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class IconLongClick
  implements View.OnLongClickListener
{
  /**
   * The only field. A patch stored here takes over onLongClick and construction for all instances.
   */
  public static volatile IncrementalChange $change;
  
  public IconLongClick()
  {
    init$0();
  }
  
  IconLongClick(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException)
  {
    init$1(paramArrayOfObject, paramInstantReloadException);
  }
  
  public boolean onLongClick(View view)
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null) {
      // The patch must return a Boolean. A null result fails when unboxed, and any other type
      // fails the cast.
      return ((Boolean)localIncrementalChange._access$dispatch("onLongClick.(Landroid/view/View;)Z", new Object[] { this, view })).booleanValue();
    }
    // This method only ever sets the flag and never clears it. While isMoving is true, the flag
    // keeps whatever value it already had.
    if (!FloatWindow.isMoving) {
      FloatWindow.isLongPress = true;
    }
    // Returning false leaves the long click unconsumed, so the view's other handling, such as a
    // click on release, can still run.
    return false;
  }
  
  // Instant Run hook: calls the requested Object method on the given instance
  public static Object access$super(IconLongClick instance, String paramString, Object... paramVarArgs)
  {
    try
    {
      Object localObject;
      // Every case either boxes the result or returns null for a void method, so the caller always
      // gets an Object back.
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { paramString, Integer.valueOf(paramString.hashCode()), "com/gh/assist/IconLongClick" }));
      }
      return localObject;
    }
    catch (Throwable localThrowable)
    {
      // A checked exception from a helper, such as CloneNotSupportedException, is rethrown as is.
      throw rethrow$(localThrowable);
    }
  }
  
  /**
   * With no constructor arguments, the array handed to init$args has a single slot, which holds
   * the array itself.
   */
  private void init$0()
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[1];
      arrayOfObject[0] = arrayOfObject;
      init$1((Object[])localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", arrayOfObject), null);
    }
    if (localIncrementalChange != null) {
      localIncrementalChange._access$dispatch("init$body.(Lcom/gh/assist/IconLongClick;)V", new Object[] { this });
    }
  }
  
  // Instant Run: runs the constructor chosen by the patched class
  private void init$1(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException)
  {
    String str = (String)paramArrayOfObject[0];
    // One hash does nothing and the other re-runs init$0. Any other string throws
    // InstantReloadException naming this class.
    switch (str.hashCode())
    {
    case -1968665286: 
      break;
    case 1284499487: 
      init$0();
      break;
    default: 
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { str, Integer.valueOf(str.hashCode()), "com/gh/assist/IconLongClick" }));
    }
  }
  
  // Rethrows any throwable without declaring it
  private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable)
    throws T
  {
    // The cast to T is erased at runtime, so the original throwable is thrown unchanged.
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
    // Throws IllegalMonitorStateException unless the caller holds this instance's monitor.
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
    // Always throws CloneNotSupportedException, because the class does not implement Cloneable.
    return super.clone();
  }
}
