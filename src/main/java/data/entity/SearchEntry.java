/*
 * Mutable row holder with public fields; version is an int and date a string.
 */
package data.entity;

/**
 * One row of the search history: the query text, the Bible version it was run on and when, as
 * Date.toString text.
 */
public class SearchEntry {
    public int id;
    public String text;
    public int version;
    public String date;
}
