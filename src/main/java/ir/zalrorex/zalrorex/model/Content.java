/*
 * A plain holder for one piece of content: title, text, author and two int values for thumbnail
 * and image.
 */
package ir.zalrorex.zalrorex.model;

public class Content {

    /**
     * Has a setter but no getter.
     */
    private int id;
    /**
     * The strings stay null until their setters run.
     */
    private String title;
    private String content;
    private String author;
    /**
     * Both stay 0 until their setters run.
     */
    private int thumbnail;
    private int image;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAuthor() {
        return author;
    }

    public void setAuthor(String author) {
        this.author = author;
    }

    public int getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getImage() {
        return image;
    }

    public void setImage(int image) {
        this.image = image;
    }
}
