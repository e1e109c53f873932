package fr.peldatec.app.data.demandware.entities;

/**
 * A Demandware content slot: the push shown at the top of a screen. The link may be absent.
 */
public class DWContentSlotItemEntity {

    private final String mTitle;
    private final String mText;
    private final String mLink;

    public DWContentSlotItemEntity(String title, String text, String link) {
        mTitle = title;
        mText = text;
        mLink = link;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getText() {
        return mText;
    }

    public String getLink() {
        return mLink;
    }
}
