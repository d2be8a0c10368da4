/*
 * Supplies a new HomePresenter whenever the fragment's lazy presenter is initialized.
 */
package com.talberel.huacheng.ui.fragment

import com.talberel.huacheng.ui.fragment.presenter.HomePresenter

object HomePresenterFactory : () -> HomePresenter {
    override fun invoke() = HomePresenter()
}
