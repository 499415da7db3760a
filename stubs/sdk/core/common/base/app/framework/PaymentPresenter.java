package core.common.base.app.framework;

/**
 * Stand-in for the foreign core.common PaymentPresenter type that RechargerMCActivity names for a
 * field it never uses.
 */
public class PaymentPresenter {
}
