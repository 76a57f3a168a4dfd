/*
 * An observer that forwards subscription, error and completion to a downstream observer and
 * presents itself as a queue that is always empty. poll returns null and clear does nothing, so a
 * fused consumer never receives an item. dispose and isDisposed act on the upstream stored in
 * onSubscribe.
 */
package unnamed;

public final class EmptyObserver extends AbstractUnsupportedOfferChannel implements Observer {

 public final Observer2<?> downstream;
 public Disposable upstream;

 public EmptyObserver(Observer2<?> downstream) {
  this.downstream = downstream;
 }

 @Override
 public final void onSubscribe(Disposable d) {
  // RxJava's DisposableHelper.validate rejects a second subscription, so upstream is set at most
  // once and the downstream is told once.
  if (DisposableHelper.validate(this.upstream, d)) {
   this.upstream = d;
   this.downstream.onSubscribe(this);
  }

 }

 @Override
 public final void onError(Throwable e) {
  this.downstream.onError(e);
 }

 @Override
 public final void onComplete() {
  this.downstream.onComplete();
 }

 @Override
 public final void dispose() {
  // onSubscribe must have run first, because upstream stays null until then.
  this.upstream.dispose();
 }

 @Override
 public final boolean isDisposed() {
  return this.upstream.isDisposed();
 }

 @Override
 public final int requestFusion(int mode) {
  // Grants 2 (ASYNC in RxJava's fusion modes) only when that mode was requested.
  return mode & 2;
 }

 @Override
 public final Object poll() {
  return null;
 }

 @Override
 public final boolean isEmpty() {
  return true;
 }

 @Override
 public final void clear() {
 }
}
