package core.common.base.app.pay;

import core.common.base.app.framework.PaymentPresenter;

/**
 * Stand-in for the foreign core.common PayPresenter type that RechargerMCActivityInjector stores
 * into RechargerMCActivity's PaymentPresenter field (hence the subclass).
 */
public class PayPresenter extends PaymentPresenter {
}
