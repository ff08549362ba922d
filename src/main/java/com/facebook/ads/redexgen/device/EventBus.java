/*
 * Delivers events to listeners that registered for the event's exact class. Listeners are held
 * through WeakReferences, so the bus does not keep them alive, and references that have been
 * cleared or collected are compacted out lazily. post queues events so that events posted by a
 * handler are delivered after the current one, in FIFO order. All public methods synchronize on
 * the bus.
 */
package com.facebook.ads.redexgen.device;

import android.support.annotation.Nullable;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;

public final class EventBus<T extends EventListener, E extends BusEvent> {
   private final Map<Class<E>, List<WeakReference<T>>> listenersByClass = new HashMap<>();
   private final Queue<E> pendingEvents = new ArrayDeque<>();

   private void dispatchToListeners(E event) {
      if (this.listenersByClass != null) {
         // The lookup uses the event's runtime class exactly, so an event subclass does not reach
         // listeners registered for its superclass.
         List<WeakReference<T>> listeners = this.listenersByClass.get(event.getClass());
         if (listeners != null) {
            this.removeClearedReferences(listeners);
            if (!listeners.isEmpty()) {
               // Iterate over a copy so listeners may (un)register while handling
               Iterator<WeakReference<T>> iterator = new ArrayList<>(listeners).iterator();

               while(iterator.hasNext()) {
                  T listener = iterator.next().get();
                  if (listener != null && listener.canHandle(event)) {
                     listener.handle(event);
                  }
               }
            }
         }
      }
   }

   // Compacts the list in place, dropping references whose listener was collected
   private void removeClearedReferences(List<WeakReference<T>> entries) {
      if (entries != null) {
         int i = 0;

         int index;
         // Two-index compaction: e.g. [a, cleared, b] writes a to slot 0 and b to slot 1, then the
         // tail loop removes slot 2, leaving [a, b].
         for(index = 0; index < entries.size(); ++index) {
            WeakReference<T> ref = entries.get(index);
            if (ref.get() != null) {
               entries.set(i, ref);
               ++i;
            }
         }

         // Removes from the end so earlier indices stay valid while trimming.
         for(index = entries.size() - 1; index >= i; --index) {
            entries.remove(index);
         }
      }

   }

   public final synchronized void post(E event) {
      // An empty queue means no dispatch is running; a nested post from a handler on the same
      // thread re-enters the lock, sees a non-empty queue and only enqueues.
      if (this.pendingEvents.isEmpty()) {
         this.pendingEvents.add(event);

         while(!this.pendingEvents.isEmpty()) {
            // Peek before remove keeps the current event in the queue during dispatch, which is
            // what makes nested posts queue instead of dispatching recursively.
            this.dispatchToListeners(this.pendingEvents.peek());
            this.pendingEvents.remove();
         }
      } else {
         this.pendingEvents.add(event);
      }

   }

   public final synchronized void registerAll(T... listeners) {
      if (listeners != null) {
         for(T listener : listeners) {
            this.register(listener);
         }
      }

   }

   public final synchronized void unregisterAll(T... listeners) {
      if (listeners != null) {
         for(T listener : listeners) {
            this.unregister(listener);
         }
      }

   }

   public final synchronized boolean register(T listener) {
      boolean added = false;
      if (listener != null) {
         Class eventClass = listener.getEventClass();
         // Lazily creates the per-class list on first registration for that event class.
         if (this.listenersByClass.get(eventClass) == null) {
            this.listenersByClass.put(eventClass, new ArrayList<WeakReference<T>>());
         }

         List<WeakReference<T>> existingRefs = this.listenersByClass.get(eventClass);
         this.removeClearedReferences(existingRefs);
         int size = existingRefs.size();

         for(int i = 0; i < size; ++i) {
            WeakReference<T> ref = existingRefs.get(i);
            // Identity comparison: registering the same listener twice returns false and adds
            // nothing.
            if (ref.get() == listener) {
               return false;
            }
         }

         added = existingRefs.add(new WeakReference<>(listener));
      }

      return added;
   }

   public final synchronized boolean unregister(@Nullable T listener) {
      if (listener != null) {
         Class listenerClass = listener.getEventClass();
         List<WeakReference<T>> subscribers = this.listenersByClass.get(listenerClass);
         if (subscribers == null) {
            return false;
         } else {
            int subscriberCount = subscribers.size();

            for(int i = 0; i < subscriberCount; ++i) {
               WeakReference<T> ref = subscribers.get(i);
               if (ref.get() == listener) {
                  // Clears the reference instead of removing it; the empty slot is dropped by the
                  // next compaction in register or dispatch.
                  ref.clear();
                  return true;
               }
            }
         }
      }

      return false;
   }
}
