package com.duolingo.open.rtlviewpager;

import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

/**
 * Adapter that forwards every call to the wrapped adapter c. t() returns that wrapped adapter.
 */
public class a extends PagerAdapter {

  private final PagerAdapter c;

  public a(PagerAdapter c) {
    this.c = c;

    // Changes in c are relayed through b_2 to u(). This makes the wrapper's own superclass
    // notification run whenever c changes.
    c.registerDataSetObserver(new b_2(this));
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    c.destroyItem(container, position, object);
  }

  @Override
  @Deprecated
  public void finishUpdate(View container) {
    c.finishUpdate(container);
  }

  @Override
  public void finishUpdate(ViewGroup container) {
    c.finishUpdate(container);
  }

  @Override
  public int getCount() {
    return c.getCount();
  }

  @Override
  public int getItemPosition(Object object) {
    return c.getItemPosition(object);
  }

  @Override
  public CharSequence getPageTitle(int position) {
    return c.getPageTitle(position);
  }

  @Override
  public float getPageWidth(int position) {
    return c.getPageWidth(position);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    return c.instantiateItem(container, position);
  }

  @Override
  public boolean isViewFromObject(View view, Object object) {
    return c.isViewFromObject(view, object);
  }

  /**
   * This forwards to c rather than super. The change then comes back to the wrapper through the
   * b_2 observer.
   */
  @Override
  public void notifyDataSetChanged() {
    c.notifyDataSetChanged();
  }

  @Override
  public void registerDataSetObserver(DataSetObserver observer) {
    // Observers are registered on c, not on the wrapper's own superclass observable.
    c.registerDataSetObserver(observer);
  }

  @Override
  public void restoreState(Parcelable bundle, ClassLoader loader) {
    c.restoreState(bundle, loader);
  }

  @Override
  public Parcelable saveState() {
    return c.saveState();
  }

  @Override
  @Deprecated
  public void setPrimaryItem(View container, int position, Object object) {
    c.setPrimaryItem(container, position, object);
  }

  @Override
  public void setPrimaryItem(ViewGroup container, int position, Object object) {
    c.setPrimaryItem(container, position, object);
  }

  @Override
  @Deprecated
  public void startUpdate(View container) {
    c.startUpdate(container);
  }

  @Override
  public void startUpdate(ViewGroup container) {
    c.startUpdate(container);
  }

  @Override
  public void unregisterDataSetObserver(DataSetObserver observer) {
    c.unregisterDataSetObserver(observer);
  }

  public PagerAdapter t() {
    return c;
  }

  /**
   * Calls the superclass method directly. Calling this.notifyDataSetChanged() would forward to c
   * again, and c would notify b_2, which calls u(), so the loop would not end.
   */
  void u() {
    super.notifyDataSetChanged();
  }

  private static class b_2 extends DataSetObserver {

    final a a;

    private b_2(a outer) {
      this.a = outer;
    }

    @Override
    public void onChanged() {
      if (a != null) {
        a.u();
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
