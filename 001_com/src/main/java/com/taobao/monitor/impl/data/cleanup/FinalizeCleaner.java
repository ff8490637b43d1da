package com.taobao.monitor.impl.data.cleanup;

/**
 * Reports to {@link GcNotifier} when an instance is finalized by the garbage collector.
 */
public class FinalizeCleaner
{
       @Override
       protected void finalize() {
              try {
                     // If super.finalize() throws, onFinalized() is skipped and the throwable is
                     // rethrown.
                     super.finalize();
                     GcNotifier.onFinalized();
              } catch (Throwable throwable) {
                     // sneakyThrow never returns; the throw only satisfies the compiler.
                     throw sneakyThrow(throwable);
              }
       }

       // Rethrows any throwable without declaring it
       private static <T extends Throwable> RuntimeException sneakyThrow(Throwable exception) throws T {
              // The unchecked cast is erased, so checked throwables pass through unwrapped.
              throw (T)exception;
       }
}
