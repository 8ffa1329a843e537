/*
 * Base for consumer screens whose initPresenter always returns null.
 */
package com.garlarel.pms.order.consumer;

import com.syvonex.sdk.mvp.IPresenter;
import com.garlarel.pms.BaseActivity;

public abstract class BaseConsumerActivity extends BaseActivity<IPresenter> {

	@Override
	protected IPresenter initPresenter() {
		return null;
	}

}
