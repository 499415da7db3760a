/*
 * Dagger factory that builds an AccountPresenter from a context provider and a DataManager
 * provider, then runs the members injector on the new instance. Each get call creates a fresh
 * presenter, and create is the static way to obtain the factory.
 */
package com.chinamobile.iot.easiercharger.ui.account;

import android.content.Context;

import com.chinamobile.iot.easiercharger.data.DataManager;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class AccountPresenter_Factory implements Factory<AccountPresenter> {
    private final MembersInjector<AccountPresenter> accountPresenterMembersInjector;
    private final Provider<Context> contextProvider;
    private final Provider<DataManager> dataManagerProvider;

    public AccountPresenter_Factory(MembersInjector<AccountPresenter> accountPresenterMembersInjector,
                                    Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        // These asserts only run when the JVM has assertions enabled; otherwise null arguments are
        // stored without complaint.
        assert accountPresenterMembersInjector != null;
        this.accountPresenterMembersInjector = accountPresenterMembersInjector;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert dataManagerProvider != null;
        this.dataManagerProvider = dataManagerProvider;
    }

    @Override
    public AccountPresenter get() {
        // Constructor injection happens first, then injectMembers applies any field or method
        // injection to that same object and returns it.
        return MembersInjectors.injectMembers(
                accountPresenterMembersInjector, new AccountPresenter(contextProvider.get(), dataManagerProvider.get()));
    }

    public static Factory<AccountPresenter> create(
            MembersInjector<AccountPresenter> accountPresenterMembersInjector,
            Provider<Context> contextProvider, Provider<DataManager> dataManagerProvider) {
        return new AccountPresenter_Factory(accountPresenterMembersInjector, contextProvider, dataManagerProvider);
    }
}
