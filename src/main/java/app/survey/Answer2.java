/*
 * Realm model for a track-like record with id, title, album, artist, genre, year, lyrics, rating,
 * favorite flag, timestamp, track number and an optional size. Each field has a short-named
 * override that returns it, a getter that calls that override, a setter that assigns the field,
 * and a setXValue method that only calls the setter. Reads therefore pass through the override and
 * writes through the plain setter.
 */
package app.survey;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.q0_2;

public class Answer2 extends RealmObject implements q0_2 {

	public long id;
	public String title;
	public String album;
	public String artist;
	public String genre;
	public int year;
	public String lyrics;
	public int rating;
	public boolean favorite;
	public long timestamp;
	public int trackNumber;
	/**
	 * Boxed so it can be null when no size is set, while the int and long fields start at 0 and
	 * favorite at false.
	 */
	public Long size;

	/**
	 * Only a Realm-generated proxy subclass runs this branch; a directly constructed Answer2 skips
	 * it.
	 */
	public Answer2() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	@Override
	public long a() {
		return id;
	}

	/**
	 * Goes through a() rather than reading id, so a subclass that overrides a() also changes what
	 * getId returns; the other getters follow the same pattern.
	 */
	public long getId() {
		return a();
	}

	public void setId(long id) {
		this.id = id;
	}

	public void setIdValue(long id) {
		setId(id);
	}

	public String getTitle() {
		return o0();
	}

	@Override
	public String o0() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setTitleValue(String title) {
		setTitle(title);
	}

	public String getAlbum() {
		return C0();
	}

	@Override
	public String C0() {
		return album;
	}

	public void setAlbum(String album) {
		this.album = album;
	}

	public void setAlbumValue(String album) {
		setAlbum(album);
	}

	public String getArtist() {
		return r();
	}

	@Override
	public String r() {
		return artist;
	}

	public void setArtist(String artist) {
		this.artist = artist;
	}

	public void setArtistValue(String artist) {
		setArtist(artist);
	}

	public String getGenre() {
		return h0();
	}

	@Override
	public String h0() {
		return genre;
	}

	public void setGenre(String genre) {
		this.genre = genre;
	}

	public void setGenreValue(String genre) {
		setGenre(genre);
	}

	public int getYear() {
		return F0();
	}

	@Override
	public int F0() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public void setYearValue(int year) {
		setYear(year);
	}
	public String getLyrics() {
		return W0();
	}

	@Override
	public String W0() {
		return lyrics;
	}

	public void setLyrics(String lyrics) {
		this.lyrics = lyrics;
	}

	public void setLyricsValue(String lyrics) {
		setLyrics(lyrics);
	}

	public int getRating() {
		return q0();
	}

	@Override
	public int q0() {
		return rating;
	}

	public void setRating(int rating) {
		this.rating = rating;
	}

	public void setRatingValue(int rating) {
		setRating(rating);
	}

	public boolean isFavorite() {
		return b0();
	}

	@Override
	public boolean b0() {
		return favorite;
	}

	public void setFavorite(boolean favorite) {
		this.favorite = favorite;
	}

	public void setFavoriteValue(boolean favorite) {
		setFavorite(favorite);
	}

	public long getTimestamp() {
		return u0();
	}

	@Override
	public long u0() {
		return timestamp;
	}

	public void setTimestamp(long timestamp) {
		this.timestamp = timestamp;
	}

	public void setTimestampValue(long timestamp) {
		setTimestamp(timestamp);
	}

	public int getTrackNumber() {
		return k();
	}

	@Override
	public int k() {
		return trackNumber;
	}

	public void setTrackNumber(int number) {
		this.trackNumber = number;
	}

	public void setTrackNumberValue(int number) {
		setTrackNumber(number);
	}

	/**
	 * Returns the boxed value as stored, so a caller unboxing it to long must handle null first.
	 */
	public Long getSize() {
		return M0();
	}

	@Override
	public Long M0() {
		return size;
	}

	public void setSize(Long size) {
		this.size = size;
	}

	public void setSizeValue(Long size) {
		setSize(size);
	}
}
