/*
 * Immutable pairing of a destination from EnumType with a string resource. AccountMenuListAdapter
 * shows that resource as the row's label and reads nothing else from the entry.
 */
package fr.peldatec.app.presentation.account.common.models;

/**
 * A row of the account menu: what it opens and its label.
 */
public class AccountMenu {

    public enum EnumType {
        my_informations, my_adresses, my_payment_modes, preferences, my_program, vote, contact, faq,
        games_and_offers, legacy, cgu, cgu_surprise_me_more, cgv, cookies
    }

    private final EnumType mType;
    private final int mLabelResId;

    public AccountMenu(EnumType type, int labelResId) {
        mType = type;
        mLabelResId = labelResId;
    }

    public EnumType getType() {
        return mType;
    }

    public int getLabelResId() {
        return mLabelResId;
    }
}
