/*
 * Mutable holder for one notice shown by NoticeAdapter; dateCreated is epoch milliseconds, where
 * zero or less means no date, and link stays null until set.
 */
package app.content.model;

public class NoticeItem {
    public String profileImageUri, authorName,posterUri, posterTitle, posterMessage, link;
    public long dateCreated;

    public NoticeItem(String profileImageUri, String authorName, String posterUri, String posterTitle, String posterMessage, long dateCreated) {
        this.profileImageUri = profileImageUri;
        this.authorName = authorName;
        this.posterUri = posterUri;
        this.posterTitle = posterTitle;
        this.posterMessage = posterMessage;
        this.dateCreated = dateCreated;
        link = null;
    }
}
