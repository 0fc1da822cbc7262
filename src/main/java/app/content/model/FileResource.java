/*
 * Plain holder for one lesson file read from the lesson JSON: its title, content type, content URI
 * and key.
 */
package app.content.model;

public class FileResource {
    public String title,contentType,contentUri,encKey;

    public FileResource(String id,String title, String contentType, String contentUri,String encKey) {
        this.title = title;
        this.contentType = contentType;
        this.contentUri = contentUri;
        this.encKey = encKey;
    }
}
