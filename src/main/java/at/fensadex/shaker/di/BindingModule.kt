/*
 * Maps each model interface to its Impl class, so injection points that ask for UserModel,
 * GCPModel or InstallModel receive the Impl. Dagger builds each Impl itself, and any scope comes
 * from the Impl class.
 */
package at.fensadex.shaker.di

import at.fensadex.shaker.model.GCPModel
import at.fensadex.shaker.model.GCPModelImpl
import at.fensadex.shaker.model.InstallModel
import at.fensadex.shaker.model.InstallModelImpl
import at.fensadex.shaker.model.UserModel
import at.fensadex.shaker.model.UserModelImpl
import dagger.Binds
import dagger.Module

@Module
abstract class BindingModule {

    @Binds
    abstract fun bindUserModel(userModelImpl: UserModelImpl): UserModel

    @Binds
    abstract fun bindGCPModel(gcpModelImpl: GCPModelImpl): GCPModel

    @Binds
    abstract fun bindInstallModel(installModelImpl: InstallModelImpl): InstallModel
}
