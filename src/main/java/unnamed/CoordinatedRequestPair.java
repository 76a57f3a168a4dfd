/*
 * Runs a primary and an alternate request under one shared lock, keeping a status for each and
 * passing primary events to an optional parent node. begin starts the alternate before the
 * primary, and primary failure or success is forwarded to the parent via attach or detach.
 * Completion, running and cleared queries read only the primary status.
 */
package unnamed;

public final class CoordinatedRequestPair implements TreeNode, Request {

  public volatile Request alternate;
  /**
   * True only while begin runs; clear() also resets it, and begin resets it in finally whether or
   * not a child throws.
   */
  public boolean beginning;
  public RequestStatus alternateStatus;
  public final Object lock;
  public volatile SimpleRequest primary;
  public RequestStatus primaryStatus;
  public final TreeNode parent;

  public CoordinatedRequestPair(Object lock, TreeNode parent) {
    this.alternateStatus = this.primaryStatus = RequestStatus.CLEARED;
    this.lock = lock;
    this.parent = parent;
  }

  @Override
  public final boolean isEmpty() {
    Object lock = this.lock;
    synchronized (lock) {
      boolean result;
      // Empty if either child is empty; only two non-empty children give false.
      if (!this.alternate.isEmpty() && !this.primary.isEmpty()) {
        result = false;
      } else {
        result = true;
      }

      return result;
    }
  }

  @Override
  public final boolean add(Request request) {
    Object lock = this.lock;
    synchronized (lock) {
      TreeNode parent = this.parent;
      boolean allowed;
      // The parent, if any, is asked first; then only the primary, while not PAUSED, is allowed,
      // so the alternate never is.
      if ((parent == null || parent.add(this)) && request.equals(this.primary) && this.primaryStatus != RequestStatus.PAUSED) {
        allowed = true;
      } else {
        allowed = false;
      }

      return allowed;
    }
  }

  @Override
  public final boolean isCleared() {
    Object lock = this.lock;
    synchronized (lock) {
      return this.primaryStatus == RequestStatus.CLEARED;
    }
  }

  @Override
  public final void clear() {
    Object lock = this.lock;
    synchronized (lock) {
      this.beginning = false;
      this.alternateStatus = this.primaryStatus = RequestStatus.CLEARED;
      this.alternate.clear();
      this.primary.clear();
    }
  }

  @Override
  public final boolean isEquivalentTo(Request request) {
    // Not locked, so it reads the volatile children directly; two null primaries or two null
    // alternates count as matching, and a non-pair is never equivalent.
    boolean alternateMatches;
    if (request instanceof CoordinatedRequestPair) {
      CoordinatedRequestPair other = (CoordinatedRequestPair) request;
      Request current = this.primary;
      boolean primaryMatches;
      if (current == null) {
        if (other.primary == null) {
          primaryMatches = true;
        } else {
          primaryMatches = false;
        }
      } else {
        primaryMatches = current.isEquivalentTo(other.primary);
      }

      if (primaryMatches) {
        current = this.alternate;
        if (current == null) {
          if (other.alternate == null) {
            alternateMatches = true;
          } else {
            alternateMatches = false;
          }
        } else {
          alternateMatches = current.isEquivalentTo(other.alternate);
        }

        if (alternateMatches) {
          return true;
        }
      }
    }

    return false;
  }

  @Override
  public final void attach(Request request) {
    Object lock = this.lock;
    synchronized (lock) {
      // Primary failure is marked FAILED and passed to the parent; any other request is taken as
      // the alternate and fails locally.
      if (request.equals(this.primary)) {
        this.primaryStatus = RequestStatus.FAILED;
        TreeNode parent = this.parent;
        if (parent != null) {
          parent.attach((Request) this);
        }
      } else {
        this.alternateStatus = RequestStatus.FAILED;
      }
    }
  }

  @Override
  public final void detach(Request request) {
    Object lock = this.lock;
    synchronized (lock) {
      // Alternate success stays local; any other request counts as the primary, which is marked
      // SUCCESS and reported to the parent, and then an unfinished alternate is cleared.
      if (request.equals(this.alternate)) {
        this.alternateStatus = RequestStatus.SUCCESS;
      } else {
        this.primaryStatus = RequestStatus.SUCCESS;
        TreeNode tree = this.parent;
        if (tree != null) {
          tree.detach(this);
        }

        if (!this.alternateStatus.isComplete()) {
          this.alternate.clear();
        }
      }
    }
  }

  @Override
  public final boolean remove(Request request) {
    Object lock = this.lock;
    synchronized (lock) {
      TreeNode parent = this.parent;
      boolean allowed;
      // Allowed only when the parent agrees, the request is the primary, and both children are
      // non-empty; isEmpty re-enters the same lock.
      if ((parent == null || parent.remove(this)) && request.equals(this.primary) && !this.isEmpty()) {
        allowed = true;
      } else {
        allowed = false;
      }

      return allowed;
    }
  }

  @Override
  public final TreeNode getRoot() {
    TreeNode root = this;
    Object lock = this.lock;
    synchronized (lock) {
      TreeNode parent = this.parent;
      if (parent != null) {
        root = parent.getRoot();
      }

      return root;
    }
  }

  @Override
  public final boolean contains(Request request) {
    Object lock = this.lock;
    synchronized (lock) {
      TreeNode parent = this.parent;
      // Denied if the parent rejects this pair, or if the primary already succeeded and a
      // different request asks.
      if (parent != null && !parent.contains(this)) {
        return false;
      } else if (!request.equals(this.primary) && this.primaryStatus == RequestStatus.SUCCESS) {
        return false;
      } else {
        return true;
      }
    }
  }

  @Override
  public final void begin() {
    Object lock = this.lock;
    synchronized (lock) {
      this.beginning = true;
      try {
        // The alternate starts first, unless the primary has already succeeded or the alternate is
        // already running.
        if (this.primaryStatus != RequestStatus.SUCCESS) {
          RequestStatus status = this.alternateStatus;
          RequestStatus running = RequestStatus.RUNNING;
          if (status != running) {
            this.alternateStatus = running;
            this.alternate.begin();
          }
        }

        // Rechecked because a clear() reached from alternate.begin() on this thread re-enters the
        // lock and resets the flag, which keeps the primary from starting.
        if (this.beginning) {
          RequestStatus status = this.primaryStatus;
          RequestStatus running = RequestStatus.RUNNING;
          if (status != running) {
            this.primaryStatus = running;
            this.primary.begin();
          }
        }
      } finally {
        this.beginning = false;
      }
    }
  }

  @Override
  public final boolean isComplete() {
    Object lock = this.lock;
    synchronized (lock) {
      return this.primaryStatus == RequestStatus.SUCCESS;
    }
  }

  @Override
  public final boolean isRunning() {
    Object lock = this.lock;
    synchronized (lock) {
      return this.primaryStatus == RequestStatus.RUNNING;
    }
  }

  @Override
  public final void pause() {
    Object lock = this.lock;
    synchronized (lock) {
      // Only children whose status is not complete are paused; finished children keep their
      // status.
      if (!this.alternateStatus.isComplete()) {
        this.alternateStatus = RequestStatus.PAUSED;
        this.alternate.pause();
      }

      if (!this.primaryStatus.isComplete()) {
        this.primaryStatus = RequestStatus.PAUSED;
        this.primary.pause();
      }
    }
  }
}
