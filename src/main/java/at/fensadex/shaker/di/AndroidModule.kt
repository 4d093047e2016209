/*
 * Supplies Android-side objects to the Dagger graph from the Context bound in BaseComponent: IO
 * and main-thread schedulers told apart by @Named, the private "prefs" store, the installation id
 * string, a push service manager and this app's package info.
 */
package at.fensadex.shaker.di

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageInfo
import at.fensadex.shaker.util.PushServiceManager
import com.peldelio.lotterysupportlibrary.util.Installation
import dagger.Module
import dagger.Provides
import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Named
import javax.inject.Singleton

@Module
class AndroidModule {

    @Provides
    @Singleton
    @Named("ioScheduler")
    fun providesIOScheduler(): Scheduler {
        return Schedulers.io()
    }

    @Provides
    @Singleton
    @Named("mainScheduler")
    fun providesMainScheduler(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    @Provides
    @Singleton
    fun providesSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }

    /**
     * No scope, so Installation.id runs again on each injection.
     */
    @Provides
    @Named("installationId")
    fun provideInstallationId(context: Context): String {
        return Installation.id(context)
    }

    @Provides
    @Singleton
    fun providesPushServiceManager(): PushServiceManager {
        return PushServiceManager()
    }

    /**
     * Also unscoped; flags 0 asks for the info without optional sections such as activities.
     */
    @Provides
    fun providePackageInfo(appContext: Context): PackageInfo {
        return appContext.packageManager.getPackageInfo(appContext.packageName, 0)
    }
}
