/*
 * Hands the result of a retrofit call to a Callback from inside a Runnable, so the delivery
 * happens on whichever executor runs it. The stored value is cast to the type the chosen path
 * needs.
 */
package retrofit2;

// Delivers either a response (kind 0) or a failure to the callback.
public final class ExecutorCallbackRunnable implements Runnable {
   public final DefaultCallAdapterFactory$ExecutorCallbackCall$1 call;
   public final Callback callback;
   public final Object value;
   /**
    * Only 0 takes the response path. Any other value casts value to Throwable, so kind and value
    * must be chosen together or run throws ClassCastException.
    */
   public final int kind;

   public ExecutorCallbackRunnable(DefaultCallAdapterFactory$ExecutorCallbackCall$1 call, Callback callback, Object value, int kind) {
      this.kind = kind;
      this.call = call;
      this.callback = callback;
      this.value = value;
   }

   public final void run() {
      switch (this.kind) {
         case 0:
            // Passes the call, the callback and the Response to the static b method, which
            // receives all three.
            DefaultCallAdapterFactory$ExecutorCallbackCall$1.b(this.call, this.callback, (Response)this.value);
            break;
         default:
            DefaultCallAdapterFactory$ExecutorCallbackCall$1.a(this.call, this.callback, (Throwable)this.value);
      }
   }
}
