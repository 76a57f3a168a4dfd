/*
 * Coordinates a primary and a fallback load request under a shared lock and reports to an optional
 * parent node. begin starts only the primary; attach reports a failure, and a primary failure
 * starts the fallback while a fallback failure goes up to the parent. detach records success and
 * notifies the parent. The state queries combine the two tracked states, and both requests are
 * assigned after construction.
 */
package unnamed;

public final class PairedRequestCoordinator implements TreeNode, LoadRequest {
   /**
    * Set after construction; most methods dereference it, so it must be assigned before use.
    */
   public volatile LoadRequest fullRequest;
   public RequestState fullStatus;
   /**
    * Supplied by the caller, so several coordinators can share it; the methods that touch the
    * statuses all hold it.
    */
   public final Object lock;
   public final TreeNode parent;
   public volatile LoadRequest thumbRequest;
   public RequestState thumbStatus;

   public PairedRequestCoordinator(Object object, TreeNode treeNode) {
      RequestState cleared = RequestState.CLEARED;
      this.fullStatus = cleared;
      this.thumbStatus = cleared;
      this.lock = object;
      this.parent = treeNode;
   }

   @Override
   public final boolean isAnyResourceSet() {
      synchronized (this.lock) {
         return this.fullRequest.isAnyResourceSet() || this.thumbRequest.isAnyResourceSet();
      }
   }

   /**
    * True only when the parent, if any, allows it and the request is the primary one; the fallback
    * is never accepted here.
    */
   @Override
   public final boolean add(LoadRequest request) {
      synchronized (this.lock) {
         boolean allowed = true;
         TreeNode parent = this.parent;
         if (parent != null && !parent.add(this)) {
            allowed = false;
         }

         return allowed && request.equals(this.fullRequest);
      }
   }

   @Override
   public final void attach(LoadRequest request) {
      synchronized (this.lock) {
         // Any request other than the fallback counts as a primary failure: the fallback starts
         // unless it is already running.
         if (!request.equals(this.thumbRequest)) {
            this.fullStatus = RequestState.FAILED;
            if (this.thumbStatus != RequestState.RUNNING) {
               this.thumbStatus = RequestState.RUNNING;
               this.thumbRequest.begin();
            }
         } else {
            // A failed fallback leaves nothing to try, so the failure goes to the parent.
            this.thumbStatus = RequestState.FAILED;
            TreeNode parent = this.parent;
            if (parent != null) {
               parent.attach(this);
            }
         }
      }
   }

   @Override
   public final void begin() {
      synchronized (this.lock) {
         if (this.fullStatus != RequestState.RUNNING) {
            this.fullStatus = RequestState.RUNNING;
            this.fullRequest.begin();
         }
      }
   }

   @Override
   public final void clear() {
      // The primary is always cleared; the fallback is cleared only if it is not already cleared.
      synchronized (this.lock) {
         RequestState cleared = RequestState.CLEARED;
         this.fullStatus = cleared;
         this.fullRequest.clear();
         if (this.thumbStatus != cleared) {
            this.thumbStatus = cleared;
            this.thumbRequest.clear();
         }
      }
   }

   /**
    * Marks whichever request matches as succeeded; the parent is notified even when neither
    * matches.
    */
   @Override
   public final void detach(LoadRequest request) {
      synchronized (this.lock) {
         if (request.equals(this.fullRequest)) {
            this.fullStatus = RequestState.SUCCESS;
         } else if (request.equals(this.thumbRequest)) {
            this.thumbStatus = RequestState.SUCCESS;
         }

         TreeNode parent = this.parent;
         if (parent != null) {
            parent.detach(this);
         }
      }
   }

   @Override
   public final TreeNode getRoot() {
      synchronized (this.lock) {
         TreeNode root = this.parent;
         if (root != null) {
            root = root.getRoot();
         } else {
            root = this;
         }

         return root;
      }
   }

   @Override
   public final boolean isCleared() {
      synchronized (this.lock) {
         RequestState status = this.fullStatus;
         RequestState cleared = RequestState.CLEARED;
         boolean result;
         // Cleared only when both requests are cleared.
         if (status == cleared && this.thumbStatus == cleared) {
            result = true;
         } else {
            result = false;
         }

         return result;
      }
   }

   @Override
   public final boolean contains(LoadRequest request) {
      synchronized (this.lock) {
         boolean bl = true;
         TreeNode treeNode = this.parent;
         if (treeNode != null && !treeNode.contains(this)) {
            bl = false;
         }

         return bl;
      }
   }

   @Override
   public final boolean isEquivalentTo(LoadRequest request) {
      // Equivalent only to another coordinator whose primary and fallback are each equivalent;
      // this check runs without the lock.
      if (request instanceof PairedRequestCoordinator) {
         PairedRequestCoordinator other = (PairedRequestCoordinator) request;
         if (this.fullRequest.isEquivalentTo(other.fullRequest) && this.thumbRequest.isEquivalentTo(other.thumbRequest)) {
            return true;
         }
      }
      return false;
   }

   @Override
   public final boolean isComplete() {
      synchronized (this.lock) {
         boolean result;
         RequestState status = this.fullStatus;
         RequestState success = RequestState.SUCCESS;
         // Complete when either request has succeeded.
         if (status != success && this.thumbStatus != success) {
            result = false;
         } else {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final boolean isRunning() {
      synchronized (this.lock) {
         boolean result;
         RequestState status = this.fullStatus;
         RequestState running = RequestState.RUNNING;
         // Running when either request is running.
         if (status != running && this.thumbStatus != running) {
            result = false;
         } else {
            result = true;
         }

         return result;
      }
   }

   @Override
   public final void pause() {
      synchronized (this.lock) {
         RequestState status = this.fullStatus;
         RequestState running = RequestState.RUNNING;
         if (status == running) {
            this.fullStatus = RequestState.PAUSED;
            this.fullRequest.pause();
         }

         if (this.thumbStatus == running) {
            this.thumbStatus = RequestState.PAUSED;
            this.thumbRequest.pause();
         }
      }
   }

   /**
    * After parent approval, the primary matches until it has failed; afterwards only the fallback
    * matches, and only once it has succeeded or failed. E.g. primary FAILED and fallback RUNNING
    * gives false.
    */
   @Override
   public final boolean remove(LoadRequest request) {
      synchronized (this.lock) {
         boolean bl = false;
         TreeNode parent = this.parent;
         if (parent == null || parent.remove(this)) {
            RequestState status = this.fullStatus;
            RequestState failed = RequestState.FAILED;
            boolean matches;
            if (status != failed) {
               matches = request.equals(this.fullRequest);
            } else if (request.equals(this.thumbRequest)) {
               status = this.thumbStatus;
               if (status != RequestState.SUCCESS && status != failed) {
                  matches = false;
               } else {
                  matches = true;
               }
            } else {
               matches = false;
            }

            if (matches) {
               bl = true;
            }
         }

         return bl;
      }
   }
}
