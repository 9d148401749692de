/*
 * Value type for one guide entry: start and end times, titles, description, optional season and
 * episode numbers, three image URLs, a show title and a movie flag. Any field except the two times
 * and the flag may be null. equals and hashCode cover all twelve fields in constructor order. The
 * second constructor leaves showTitle null and can force isMovie to false through a bit mask.
 */
package guide;

import kotlin.jvm.internal.Intrinsics;

public final class GuideProgram {
    public final String backdropUrl;
    public final String description;
    /**
     * Start and end are compared as raw longs; nothing here orders them or fixes their unit.
     */
    public final long endTime;
    public final String episodeTitle;
    /**
     * Boxed Integer, so null is possible; it hashes as 0 and is compared by value in equals.
     */
    public final Integer episodeNumber;
    public final boolean isMovie;
    public final String showTitle;
    public final Integer seasonNumber;
    public final long startTime;
    public final String imageUrl;
    public final String posterUrl;
    public final String title;

    public GuideProgram(long startTime, long endTime, String title, String episodeTitle,
                        String description, Integer seasonNumber, Integer episodeNumber,
                        String imageUrl, String posterUrl, String backdropUrl,
                        String showTitle, boolean isMovie) {
        // Stores every argument as given. Unlike GuideChannel and GuideData, this constructor
        // null-checks no argument.
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.episodeTitle = episodeTitle;
        this.description = description;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.imageUrl = imageUrl;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.showTitle = showTitle;
        this.isMovie = isMovie;
    }

    public final String getBackdropUrl() {
        return this.backdropUrl;
    }

    public final long getEndTime() {
        return this.endTime;
    }

    public final String getImageUrl() {
        return this.imageUrl;
    }

    public final String getPosterUrl() {
        return this.posterUrl;
    }

    /**
     * Nullable fields go through Intrinsics.areEqual, which treats two nulls as equal and compares
     * Integer values with equals rather than identity.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof GuideProgram)) return false;
        GuideProgram guideProgram = (GuideProgram) other;
        return this.startTime == guideProgram.startTime && this.endTime == guideProgram.endTime && Intrinsics.areEqual(this.title, guideProgram.title) && Intrinsics.areEqual(this.episodeTitle, guideProgram.episodeTitle) && Intrinsics.areEqual(this.description, guideProgram.description) && Intrinsics.areEqual(this.seasonNumber, guideProgram.seasonNumber) && Intrinsics.areEqual(this.episodeNumber, guideProgram.episodeNumber) && Intrinsics.areEqual(this.imageUrl, guideProgram.imageUrl) && Intrinsics.areEqual(this.posterUrl, guideProgram.posterUrl) && Intrinsics.areEqual(this.backdropUrl, guideProgram.backdropUrl) && Intrinsics.areEqual(this.showTitle, guideProgram.showTitle) && this.isMovie == guideProgram.isMovie;
    }

    /**
     * Each step adds the next field's hash (0 for null) and multiplies by 31, and the movie flag
     * is added last. Example: with every nullable field null, the result is (start × 31 + end) ×
     * 31 multiplied by 31 nine more times, plus 1231 for true or 1237 for false.
     */
    public final int hashCode() {
        int timeHash = ((Long.hashCode(this.startTime) * 31) + Long.hashCode(this.endTime)) * 31;
        String title = this.title;
        int titleHash = (timeHash + (title == null ? 0 : title.hashCode())) * 31;
        String episodeTitle = this.episodeTitle;
        int episodeTitleHash = (titleHash + (episodeTitle == null ? 0 : episodeTitle.hashCode())) * 31;
        String description = this.description;
        int descriptionHash = (episodeTitleHash + (description == null ? 0 : description.hashCode())) * 31;
        Integer seasonNumber = this.seasonNumber;
        int seasonHash = (descriptionHash + (seasonNumber == null ? 0 : seasonNumber.hashCode())) * 31;
        Integer episodeNumber = this.episodeNumber;
        int episodeHash = (seasonHash + (episodeNumber == null ? 0 : episodeNumber.hashCode())) * 31;
        String imageUrl = this.imageUrl;
        int imageHash = (episodeHash + (imageUrl == null ? 0 : imageUrl.hashCode())) * 31;
        String posterUrl = this.posterUrl;
        int posterHash = (imageHash + (posterUrl == null ? 0 : posterUrl.hashCode())) * 31;
        String backdropUrl = this.backdropUrl;
        int backdropHash = (posterHash + (backdropUrl == null ? 0 : backdropUrl.hashCode())) * 31;
        String showTitle = this.showTitle;
        return Boolean.hashCode(this.isMovie) + ((backdropHash + (showTitle != null ? showTitle.hashCode() : 0)) * 31);
    }

    /**
     * Fields are listed in constructor order, and absent values print as null.
     */
    public final String toString() {
        StringBuilder sb = new StringBuilder("GuideProgram(startTime=");
        sb.append(this.startTime);
        sb.append(", endTime=");
        sb.append(this.endTime);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", episodeTitle=");
        sb.append(this.episodeTitle);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", seasonNumber=");
        sb.append(this.seasonNumber);
        sb.append(", episodeNumber=");
        sb.append(this.episodeNumber);
        sb.append(", imageUrl=");
        sb.append(this.imageUrl);
        sb.append(", posterUrl=");
        sb.append(this.posterUrl);
        sb.append(", backdropUrl=");
        sb.append(this.backdropUrl);
        sb.append(", showTitle=");
        sb.append(this.showTitle);
        sb.append(", isMovie=");
        return sb.append(this.isMovie).append(')').toString();
    }

    /**
     * Java tells this overload apart from the main constructor by its last two parameters
     * (boolean, int instead of String, boolean). Only bit 0x800 of the mask is read. Example: mask
     * 0x801 forces isMovie to false, while 0x7FF passes it through unchanged.
     */
    public GuideProgram(long startTime, long endTime, String title, String episodeTitle,
                        String description, Integer seasonNumber, Integer episodeNumber,
                        String imageUrl, String posterUrl, String backdropUrl,
                        boolean isMovie, int mask) {
        // showTitle stays null; bit 0x800 of mask turns isMovie to false
        this(startTime, endTime, title, episodeTitle, description, seasonNumber, episodeNumber, imageUrl,
                posterUrl, backdropUrl, null, (mask & 0x800) != 0 ? false : isMovie);
    }
}
