/*
 * Wraps another PagerAdapter so that subclasses can override a few calls while the rest pass
 * through unchanged. Observer registration is forwarded too, so a ViewPager registering on the
 * wrapper actually listens to delegate. Change notification runs in a circle that ends by itself:
 * the wrapper's notifyDataSetChanged asks delegate to notify, and delegate tells its observers.
 * Among those observers is the DelegateObserver added in the constructor, which calls the
 * superclass notify without forwarding again.
 */
package com.duolingo.open.rtlviewpager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Adapter that forwards every call to the wrapped adapter. getDelegate() returns that adapter.
 */
public class DelegatingPagerAdapter extends PagerAdapter {

  /**
   * Fixed at construction. It receives every call and owns the observer list.
   */
  private final PagerAdapter delegate;

  public DelegatingPagerAdapter(PagerAdapter delegate) {
    this.delegate = delegate;

    // Changes in delegate are relayed through DelegateObserver to superNotifyDataSetChanged(). This
    // makes the wrapper's own superclass notification run whenever delegate changes.
    delegate.registerDataSetObserver(new DelegateObserver(this));
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    delegate.destroyItem(container, position, object);
  }

  @Override
  @Deprecated
  public void finishUpdate(View container) {
    // Both overloads are forwarded so that whichever form delegate overrides is reached;
    // delegate's own base class links the two forms.
    delegate.finishUpdate(container);
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    delegate.finishUpdate(container);
  }

  @Override
  public int getCount() {
    // The wrapper adds and hides no pages, so page i here is page i of delegate.
    return delegate.getCount();
  }

  @Override
  public int getItemPosition(Object object) {
    // Passing delegate's POSITION_UNCHANGED or POSITION_NONE through lets the pager keep or
    // rebuild pages exactly as delegate decides.
    return delegate.getItemPosition(object);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return delegate.getPageTitle(position);
  }

  @Override
  public float getPageWidth(int position) {
    return delegate.getPageWidth(position);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    return delegate.instantiateItem(container, position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return delegate.isViewFromObject(view, object);
  }

  /**
   * This forwards to delegate rather than super. The change then comes back to the wrapper through
   * DelegateObserver.
   */
  @Override
  public void notifyDataSetChanged() {
    delegate.notifyDataSetChanged();
  }

  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
    // Observers are registered on delegate, not on the wrapper's own superclass observable.
    delegate.registerDataSetObserver(observer);
  }

  @Override
  public void restoreState(Parcelable bundle, ClassLoader loader) {
    delegate.restoreState(bundle, loader);
  }

  @Override
  public Parcelable saveState() {
    // Delegate both saves and restores the state, so the Parcelable format stays its own.
    return delegate.saveState();
  }

  @Override
  @Deprecated
  public void setPrimaryItem(View container, int position, Object object) {
    delegate.setPrimaryItem(container, position, object);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    delegate.setPrimaryItem(container, position, object);
  }

  @Override
  @Deprecated
  public void startUpdate(View container) {
    delegate.startUpdate(container);
  }

  @Override
  public void startUpdate(ViewGroup container) {
    delegate.startUpdate(container);
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
    // Must also reach delegate, since that is where registerDataSetObserver put the observer;
    // otherwise the observer would keep receiving changes.
    delegate.unregisterDataSetObserver(observer);
  }

  public PagerAdapter getDelegate() {
    return delegate;
  }

  /**
   * Calls the superclass method directly. Calling this.notifyDataSetChanged() would forward to
   * delegate again, and delegate would notify DelegateObserver, so the loop would not end.
   */
  void superNotifyDataSetChanged() {
    super.notifyDataSetChanged();
  }

  /**
   * A static nested class, so the only reference it holds to the wrapper is the parent passed in.
   */
  private static class DelegateObserver extends DataSetObserver {

    final DelegatingPagerAdapter parent;

    private DelegateObserver(DelegatingPagerAdapter parent) {
      this.parent = parent;
    }

    @Override
    public void onChanged() {
      if (parent != null) {
        parent.superNotifyDataSetChanged();
      }
    }

    /**
     * Invalidation is handled the same way as a change.
     */
    @Override
    public void onInvalidated() {
      this.onChanged();
    }
  }
}
