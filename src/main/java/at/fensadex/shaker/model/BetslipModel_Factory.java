/*
 * Builds BetslipModel objects for Dagger: each get call resolves a BetslipDbHelper from the
 * provider and wraps it in a new model.
 */
package at.fensadex.shaker.model;

import at.fensadex.shaker.persistence.BetslipDbHelper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BetslipModel_Factory implements Factory<BetslipModel> {
  private final Provider<BetslipDbHelper> dbHelperProvider;

  public BetslipModel_Factory(Provider<BetslipDbHelper> dbHelperProvider) {
    this.dbHelperProvider = dbHelperProvider;
  }

  @Override
  public BetslipModel get() {
    return provideInstance(dbHelperProvider);
  }

  public static BetslipModel provideInstance(Provider<BetslipDbHelper> dbHelperProvider) {
    return new BetslipModel(dbHelperProvider.get());
  }

  /**
   * Keeps the provider unresolved, so no database helper is fetched until get is called.
   */
  public static BetslipModel_Factory create(Provider<BetslipDbHelper> dbHelperProvider) {
    return new BetslipModel_Factory(dbHelperProvider);
  }

  public static BetslipModel newBetslipModel(BetslipDbHelper dbHelper) {
    return new BetslipModel(dbHelper);
  }
}
