package independenceday.photovideolock.model;

/**
 * A settings row: a title and its description.
 */
public class Movie {

    private final String title;
    private final String genre;

    public Movie(String title, String genre) {
        this.title = title;
        this.genre = genre;
    }

    public String getTitle() {
        return title;
    }

    public String getGenre() {
        return genre;
    }
}
