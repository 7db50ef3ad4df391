package com.gh.game.plugin;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Auto-generated: DO NOT EDIT
 */
public final class Manifest {
  public static volatile IncrementalChange $change;

  public Manifest() {
    $init$body();
  }

  Manifest(Object[] args, InstantReloadException marker) {
    $init$args(args, marker);
  }

  // Routes calls to the superclass methods by the hash code of their signature.
  public static Object access$super(Manifest manifest, String signature, Object... args) {
    try {
      Object result;
      switch (signature.hashCode()) {
        case -2128160755:
          result = manifest.super$toString();
          break;
        case -1600833221:
          manifest.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          manifest.super$finalize();
          result = null;
          break;
        case -1166127280:
          manifest.super$notify();
          result = null;
          break;
        case -1021472056:
          manifest.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          manifest.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = manifest.super$getClass();
          break;
        case 244142972:
          manifest.super$wait();
          result = null;
          break;
        case 1403628309: {
          int hashCode = manifest.super$hashCode();
          result = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = manifest.super$equals(args[0]);
          result = new Boolean(equals);
          break;
        }
        case 2025021518:
          result = manifest.super$clone();
          break;
        default:
          throw new InstantReloadException(
              String.format("String switch could not find '%s' with hashcode %s in %s",
                  signature, Integer.valueOf(signature.hashCode()), "com/gh/game/plugin/Manifest"
              )
          );
      }
      return result;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private void $init$body() {
    IncrementalChange change = $change;
    if (change != null) {
      Object[] args = new Object[1];
      args[0] = args;
      $init$args((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    }
    if (change != null) {
      change._access$dispatch("init$body.(Lcom/gh/game/plugin/Manifest;)V",
          new Object[]{ this });
    }
  }

  private void $init$args(Object[] args, InstantReloadException marker) {
    String className = (String) args[0];
    switch (className.hashCode()) {
      case -1968665286:
        break;
      case 1412760821:
        $init$body();
        break;
      default:
        throw new InstantReloadException(
            String.format("String switch could not find '%s' with hashcode %s in %s",
                className, Integer.valueOf(className.hashCode()), "com/gh/game/plugin/Manifest"
            )
        );
    }
  }

  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  /**
   * Auto-generated: DO NOT EDIT
   */
  public static final class permission {
    public static volatile IncrementalChange $change;
    public static final String ACCESS_DOWNLOAD_MANAGER = "android.permission.ACCESS_DOWNLOAD_MANAGER";

    public permission() {
      $init$body();
    }

    permission(Object[] args, InstantReloadException marker) {
      $init$args(args, marker);
    }

    // Routes calls to the superclass methods by the hash code of their signature.
    public static Object access$super(permission instance, String signature, Object... args) {
      try {
        Object result;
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
          case 1403628309: {
            int hashCode = instance.super$hashCode();
            result = new Integer(hashCode);
            break;
          }
          case 1814730534: {
            boolean equals = instance.super$equals(args[0]);
            result = new Boolean(equals);
            break;
          }
          case 2025021518:
            result = instance.super$clone();
            break;
          default:
            throw new InstantReloadException(
                String.format("String switch could not find '%s' with hashcode %s in %s",
                    signature, Integer.valueOf(signature.hashCode()), "com/gh/game/plugin/Manifest$permission"
                )
            );
        }
        return result;
      } catch (Throwable undeclared$) {
        throw rethrow$(undeclared$);
      }
    }

    private void $init$body() {
      IncrementalChange change = $change;
      if (change != null) {
        Object[] args = new Object[1];
        args[0] = args;
        $init$args((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args),
            null);
      }
      if (change != null) {
        change._access$dispatch("init$body.(Lcom/gh/game/plugin/Manifest$permission;)V",
            new Object[]{ this });
      }
    }

    private void $init$args(Object[] args, InstantReloadException marker) {
      String className = (String) args[0];
      switch (className.hashCode()) {
        case -1968665286:
          break;
        case -1600763188:
          $init$body();
          break;
        default:
          throw new InstantReloadException(
              String.format("String switch could not find '%s' with hashcode %s in %s",
                  className, Integer.valueOf(className.hashCode()), "com/gh/game/plugin/Manifest$permission"
              )
          );
      }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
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
