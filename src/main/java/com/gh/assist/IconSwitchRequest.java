/*
 * Runnable that sends one GET request to url and acts on the reply body. An exact "hide" posts a
 * HideIcon to FloatWindow.handler, which later cancels FloatWindow.floatIcon on the handler's
 * thread. An exact "show" calls FloatWindow.setShowIcon(true) on the thread running run. Any other
 * status or body, and any exception, leaves the icon as it is, and exceptions are only printed.
 * run blocks its thread for the whole exchange. Both classes forward every call to an Instant Run
 * patch when their own $change is set.
 */
package com.gh.assist;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class IconSwitchRequest
  implements Runnable
{
  /**
   * Volatile and static, so a patch set on any thread redirects the next run on every thread.
   */
  public static volatile IncrementalChange $change;
  /**
   * Read only by run. A malformed value makes new URL throw MalformedURLException, which the catch
   * below prints.
   */
  public String url;
  
  public IconSwitchRequest(String paramString)
  {
    init$0(paramString);
  }
  
  IconSwitchRequest(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException)
  {
    init$1(paramArrayOfObject, paramInstantReloadException);
  }
  
  public void run()
  {
    IncrementalChange localIncrementalChange = $change;
    if (localIncrementalChange != null)
    {
      localIncrementalChange._access$dispatch("run.()V", new Object[] { this });
      return;
    }
    HttpURLConnection connection = null;
    try
    {
      // A URL whose connection is not an HttpURLConnection fails this cast with
      // ClassCastException, which is also caught below.
      connection = (HttpURLConnection)new URL(this.url).openConnection();
      connection.setRequestMethod("GET");
      // The 5000 ms limit covers connecting and each read, so a stalled reply ends in the catch.
      connection.setConnectTimeout(5000);
      connection.setReadTimeout(5000);
      connection.connect();
      // Any status other than 200, including other 2xx codes, skips the body and changes nothing.
      if (connection.getResponseCode() == 200)
      {
        InputStream inputStream = connection.getInputStream();
        // For a 4-byte body "hide", the first read returns 4, reply becomes "hide", and the next
        // read returns -1, ending the loop.
        byte[] buffer = new byte[1024];
        String reply = null;
        int count;
        // only the last chunk read is kept
        while ((count = inputStream.read(buffer, 0, 1024)) != -1) {
          // Decodes with the platform default charset.
          reply = new String(buffer, 0, count);
        }
        inputStream.close();
        // the server answers "hide" or "show"
        if ((reply != null) && ("hide".equals(reply)))
        {
          // post returns at once. HideIcon runs later on the handler's thread, possibly after this
          // method has disconnected.
          FloatWindow.handler.post(new HideIcon(this));
          return;
        }
        // Unlike hide, this branch runs on the current thread. The match is exact and
        // case-sensitive, so "show\n" or "Show" does nothing, and calling equals on the literal
        // tolerates a null reply.
        if ("show".equals(reply)) {
          FloatWindow.setShowIcon(true);
        }
      }
    }
    catch (Exception e)
    {
      // Timeouts, I/O errors and runtime exceptions all end here. run then returns normally, so
      // its caller cannot tell a failure from a reply that changed nothing.
      e.printStackTrace();
    }
    finally
    {
      // On every path the connection is released with its stream.
      if (connection != null) {
        // connection is still null when new URL or openConnection throws, which is why this check
        // is needed.
        connection.disconnect();
      }
    }
  }
  
  // Instant Run hook: calls the requested Object method on the given instance
  public static Object access$super(IconSwitchRequest instance, String paramString, Object... paramVarArgs)
  {
    try
    {
      Object localObject;
      // Selects the super$ helper by the hash of the descriptor string. Void methods yield null,
      // and int and boolean results are boxed.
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
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { paramString, Integer.valueOf(paramString.hashCode()), "com/gh/assist/IconSwitchRequest" }));
      }
      return localObject;
    }
    catch (Throwable localThrowable)
    {
      // Any checked exception from a helper leaves unwrapped.
      throw rethrow$(localThrowable);
    }
  }
  
  private void init$0(String paramString)
  {
    IncrementalChange localIncrementalChange = $change;
    this.url = paramString;
    String str = paramString;
    if (localIncrementalChange != null)
    {
      Object[] arrayOfObject = new Object[2];
      arrayOfObject[0] = arrayOfObject;
      arrayOfObject[1] = paramString;
      // init$args gets slot 1 as the URL and may replace it. The string read back from slot 1 is
      // what init$body receives.
      Object[] arrayOfObject1 = (Object[])localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Ljava/lang/String;)Ljava/lang/Object;", arrayOfObject);
      str = (String)arrayOfObject[1];
      init$1(arrayOfObject1, null);
    }
    if (localIncrementalChange != null) {
      localIncrementalChange._access$dispatch("init$body.(Lcom/gh/assist/IconSwitchRequest;Ljava/lang/String;)V", new Object[] { this, str });
    }
  }
  
  // Instant Run: runs the constructor chosen by the patched class
  private void init$1(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException)
  {
    String str = (String)paramArrayOfObject[0];
    // One hash re-runs init$0 with element 1 cast to String, and the other does nothing. Any other
    // string throws InstantReloadException.
    switch (str.hashCode())
    {
    case -1968665286: 
      break;
    case 1872449256: 
      init$0((String)paramArrayOfObject[1]);
      break;
    default: 
      throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { str, Integer.valueOf(str.hashCode()), "com/gh/assist/IconSwitchRequest" }));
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
  
  /**
   * Runnable that IconSwitchRequest posts to FloatWindow.handler when the server replies "hide". It
   * only cancels FloatWindow.floatIcon, so the cancel runs on the handler's thread and not on the
   * network thread.
   */
  public static class HideIcon
    implements Runnable
  {
    /**
     * A static field separate from the outer class's $change, so each class is patched on its own.
     */
    public static volatile IncrementalChange $change;
    public IconSwitchRequest request;
  
    public HideIcon(IconSwitchRequest request)
    {
      init$0(request);
    }
  
    HideIcon(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException)
    {
      init$1(paramArrayOfObject, paramInstantReloadException);
    }
  
    public void run()
    {
      IncrementalChange localIncrementalChange = $change;
      if (localIncrementalChange != null)
      {
        localIncrementalChange._access$dispatch("run.()V", new Object[] { this });
        return;
      }
      // Runs when the handler processes the posted message, not when the reply arrives.
      FloatWindow.floatIcon.cancel();
    }
  
    // Instant Run hook: calls the requested Object method on the given instance
    public static Object access$super(HideIcon instance, String paramString, Object... paramVarArgs)
    {
      try
      {
        Object localObject;
        // Same dispatch as the outer class. The error message names IconSwitchRequest$HideIcon.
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
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { paramString, Integer.valueOf(paramString.hashCode()), "com/gh/assist/IconSwitchRequest$HideIcon" }));
        }
        return localObject;
      }
      catch (Throwable localThrowable)
      {
        throw rethrow$(localThrowable);
      }
    }
  
    private void init$0(IconSwitchRequest request)
    {
      IncrementalChange localIncrementalChange = $change;
      this.request = request;
      if (localIncrementalChange != null)
      {
        Object[] arrayOfObject = new Object[2];
        arrayOfObject[0] = arrayOfObject;
        arrayOfObject[1] = request;
        // Unlike the outer init$0, the value read back from slot 1 replaces the parameter itself,
        // which is then passed to init$body.
        Object[] arrayOfObject1 = (Object[])localIncrementalChange._access$dispatch("init$args.([Ljava/lang/Object;Lcom/gh/assist/IconSwitchRequest;)Ljava/lang/Object;", arrayOfObject);
        request = (IconSwitchRequest)arrayOfObject[1];
        init$1(arrayOfObject1, null);
      }
      if (localIncrementalChange != null) {
        localIncrementalChange._access$dispatch("init$body.(Lcom/gh/assist/IconSwitchRequest$HideIcon;Lcom/gh/assist/IconSwitchRequest;)V", new Object[] { this, request });
      }
    }
  
    // Instant Run: runs the constructor chosen by the patched class
    private void init$1(Object[] paramArrayOfObject, InstantReloadException paramInstantReloadException)
    {
      String str = (String)paramArrayOfObject[0];
      // One hash re-runs init$0 with element 1 as the request, and the other does nothing.
      switch (str.hashCode())
      {
      case -1968665286: 
        break;
      case -1749557185: 
        init$0((IconSwitchRequest)paramArrayOfObject[1]);
        break;
      default: 
        throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[] { str, Integer.valueOf(str.hashCode()), "com/gh/assist/IconSwitchRequest$HideIcon" }));
      }
    }
  
    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable paramThrowable)
      throws T
    {
      // The original throwable is thrown unchanged, because the cast to T has no effect at
      // runtime.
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
      // Always throws CloneNotSupportedException, because HideIcon does not implement Cloneable.
      return super.clone();
    }
  }
}
