package app.map.search.core.geo;

/**
 * Receives the result of a {@link LocationSearch}.
 */
public interface LocationSearchListener {

    void onSearchResult(LocationSearchResult result);
}
