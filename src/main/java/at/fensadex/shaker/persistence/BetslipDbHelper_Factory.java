package at.fensadex.shaker.persistence;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory. Each get() opens a new BetslipDbHelper over the provided Context; the component
 * wraps it in DoubleCheck to keep one helper.
 */
public final class BetslipDbHelper_Factory implements Factory<BetslipDbHelper> {
  private final Provider<Context> contextProvider;

  public BetslipDbHelper_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public BetslipDbHelper get() {
    return provideInstance(contextProvider);
  }

  public static BetslipDbHelper provideInstance(Provider<Context> contextProvider) {
    return new BetslipDbHelper(contextProvider.get());
  }

  public static BetslipDbHelper_Factory create(Provider<Context> contextProvider) {
    return new BetslipDbHelper_Factory(contextProvider);
  }

  public static BetslipDbHelper newBetslipDbHelper(Context context) {
    return new BetslipDbHelper(context);
  }
}
