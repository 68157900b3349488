/*
 * Sends fragment lifecycle events to registered FragmentLifecycleCallbacks, each stored with a
 * recursive flag. Each dispatch method first checks fragmentManager.aea(). If that returns a
 * fragment, the same event goes to esi() of that fragment's parent FragmentManager, with
 * onlyRecursive set to true. After that it walks the local holders in registration order. When
 * onlyRecursive is true, holders whose recursive flag is false are skipped. The fragment, bundle,
 * view or context passed in goes unchanged to every receiver.
 */
package app.resources;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.concurrent.CopyOnWriteArrayList;

public class FragmentLifecycleDispatcher {
   /**
    * The manager these events belong to: it is the first argument of every callback and the source
    * of the aea() lookup.
    */
   @NonNull
   private final FragmentManager fragmentManager;
   /**
    * Copy-on-write, so each dispatch loop runs over a snapshot: a callback that registers or
    * unregisters during a dispatch does not change the current pass or throw. Duplicate
    * registrations become separate holders.
    */
   @NonNull
   private final CopyOnWriteArrayList<FragmentLifecycleDispatcher.FragmentCallbackHolder> callbacks = new CopyOnWriteArrayList();

   public FragmentLifecycleDispatcher(@NonNull FragmentManager fragmentManager) {
      this.fragmentManager = fragmentManager;
   }

   /**
    * Matches by identity (==), not equals, and removes only the first match; a callback added
    * twice stays registered once, and an unknown one is ignored. Breaking right after the remove
    * matters because size was cached and the list has shrunk.
    */
   public void unregisterCallbacks(@NonNull FragmentManager.FragmentLifecycleCallbacks callback) {
      synchronized (this.callbacks) {
         int i = 0;

         for (int size = this.callbacks.size(); i < size; ++i) {
            if (this.callbacks.get(i).callback == callback) {
               this.callbacks.remove(i);
               break;
            }
         }

      }
   }

   /**
    * savedInstanceState may be null and is passed through unchanged.
    */
   public void dispatchOnFragmentPreCreated(@NonNull Fragment fragment, @Nullable Bundle savedInstanceState, boolean onlyRecursive) {
      Fragment parent = this.fragmentManager.aea();
      // Forwarding with true means that, on the receiving side, only callbacks registered as
      // recursive hear about this fragment.
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentPreCreated(fragment, savedInstanceState, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         // Example with holders A (recursive) and B (not): a direct call with onlyRecursive false
         // runs A then B; a forwarded call with true runs A only.
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentPreCreated(this.fragmentManager, fragment, savedInstanceState);
         }
      }

   }

   /**
    * Same order as the other events: the esi() dispatcher of the aea() fragment's parent first,
    * then local holders.
    */
   public void dispatchOnFragmentResumed(@NonNull Fragment fragment, boolean onlyRecursive) {
      Fragment parent = this.fragmentManager.aea();
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentResumed(fragment, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentResumed(this.fragmentManager, fragment);
         }
      }

   }

   /**
    * Appends without checking for an existing entry, so the same callback can be registered twice,
    * even with different flags.
    */
   public void registerCallbacks(@NonNull FragmentManager.FragmentLifecycleCallbacks callback, boolean recursive) {
      this.callbacks.add(new FragmentLifecycleDispatcher.FragmentCallbackHolder(callback, recursive));
   }

   /**
    * Started follows the shared pattern and carries only the fragment.
    */
   public void dispatchOnFragmentStarted(@NonNull Fragment fragment, boolean onlyRecursive) {
      Fragment parent = this.fragmentManager.aea();
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentStarted(fragment, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentStarted(this.fragmentManager, fragment);
         }
      }

   }

   /**
    * Paused follows the shared pattern; there is no extra argument to forward.
    */
   public void dispatchOnFragmentPaused(@NonNull Fragment fragment, boolean onlyRecursive) {
      Fragment parent = this.fragmentManager.aea();
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentPaused(fragment, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentPaused(this.fragmentManager, fragment);
         }
      }

   }

   /**
    * Attach also passes a Context, read once from fragmentManager.kwb().buz() before forwarding,
    * so every local callback receives the same instance.
    */
   public void dispatchOnFragmentAttached(@NonNull Fragment fragment, boolean onlyRecursive) {
      Context context = this.fragmentManager.kwb().buz();
      Fragment parent = this.fragmentManager.aea();
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentAttached(fragment, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentAttached(this.fragmentManager, fragment, context);
         }
      }

   }

   /**
    * Detached carries only the fragment, forwarded first and then given to the filtered holders.
    */
   public void dispatchOnFragmentDetached(@NonNull Fragment fragment, boolean onlyRecursive) {
      Fragment parent = this.fragmentManager.aea();
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentDetached(fragment, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentDetached(this.fragmentManager, fragment);
         }
      }

   }

   /**
    * Destroyed follows the same forward-then-notify order.
    */
   public void dispatchOnFragmentDestroyed(@NonNull Fragment fragment, boolean onlyRecursive) {
      Fragment parent = this.fragmentManager.aea();
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentDestroyed(fragment, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentDestroyed(this.fragmentManager, fragment);
         }
      }

   }

   /**
    * Stopped follows the same forward-then-notify order.
    */
   public void dispatchOnFragmentStopped(@NonNull Fragment fragment, boolean onlyRecursive) {
      Fragment parent = this.fragmentManager.aea();
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentStopped(fragment, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentStopped(this.fragmentManager, fragment);
         }
      }

   }

   /**
    * The nullable bundle reaches the forwarded call and each local callback as the same reference.
    */
   public void dispatchOnFragmentCreated(@NonNull Fragment fragment, @Nullable Bundle savedInstanceState, boolean onlyRecursive) {
      Fragment parent = this.fragmentManager.aea();
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentCreated(fragment, savedInstanceState, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentCreated(this.fragmentManager, fragment, savedInstanceState);
         }
      }

   }

   /**
    * Same shape as the created event, including the nullable bundle.
    */
   public void dispatchOnFragmentActivityCreated(@NonNull Fragment fragment, @Nullable Bundle savedInstanceState, boolean onlyRecursive) {
      Fragment parent = this.fragmentManager.aea();
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentActivityCreated(fragment, savedInstanceState, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentActivityCreated(this.fragmentManager, fragment, savedInstanceState);
         }
      }

   }

   /**
    * The view is non-null here; the view and the bundle are forwarded as given.
    */
   public void dispatchOnFragmentViewCreated(@NonNull Fragment fragment, @NonNull View view, @Nullable Bundle savedInstanceState, boolean onlyRecursive) {
      Fragment parent = this.fragmentManager.aea();
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentViewCreated(fragment, view, savedInstanceState, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentViewCreated(this.fragmentManager, fragment, view, savedInstanceState);
         }
      }

   }

   /**
    * View-destroyed carries only the fragment; no view is passed on.
    */
   public void dispatchOnFragmentViewDestroyed(@NonNull Fragment fragment, boolean onlyRecursive) {
      Fragment parent = this.fragmentManager.aea();
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentViewDestroyed(fragment, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentViewDestroyed(this.fragmentManager, fragment);
         }
      }

   }

   /**
    * outState is non-null, and every receiver gets the same Bundle instance: those reached through
    * the forwarded call first, then local callbacks.
    */
   public void dispatchOnFragmentSaveInstanceState(@NonNull Fragment fragment, @NonNull Bundle outState, boolean onlyRecursive) {
      Fragment parent = this.fragmentManager.aea();
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentSaveInstanceState(fragment, outState, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentSaveInstanceState(this.fragmentManager, fragment, outState);
         }
      }

   }

   /**
    * Mirrors the attach event: the context comes from kwb().buz(), then forwarding, then the
    * filtered holders.
    */
   public void dispatchOnFragmentPreAttached(@NonNull Fragment fragment, boolean onlyRecursive) {
      Context context = this.fragmentManager.kwb().buz();
      Fragment parent = this.fragmentManager.aea();
      if (parent != null) {
         parent.getParentFragmentManager().esi().dispatchOnFragmentPreAttached(fragment, true);
      }

      for (FragmentLifecycleDispatcher.FragmentCallbackHolder holder : this.callbacks) {
         if (!onlyRecursive || holder.recursive) {
            holder.callback.onFragmentPreAttached(this.fragmentManager, fragment, context);
         }
      }

   }

   /**
    * Immutable pair of a callback and its recursive flag; unregisterCallbacks compares the
    * callback field by identity.
    */
   public static final class FragmentCallbackHolder {
      @NonNull
      public final FragmentManager.FragmentLifecycleCallbacks callback;
      /**
       * True lets the callback run when a dispatch is called with onlyRecursive true, which is the
       * case for every forwarded call.
       */
      public final boolean recursive;

      public FragmentCallbackHolder(@NonNull FragmentManager.FragmentLifecycleCallbacks callback, boolean recursive) {
         super();
         this.callback = callback;
         this.recursive = recursive;
      }
   }
}
