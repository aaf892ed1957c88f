// Stand-in for SearchResult (com.baidu.mapapi.search.core, Baidu Search SDK, not served): base of the
// search results, carrying the error code.
package com.baidu.mapapi.search.core;

public class SearchResult {

    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
