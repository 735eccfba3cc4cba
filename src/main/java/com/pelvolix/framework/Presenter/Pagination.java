/*
 * Page request parameters, a page number and a page size, which getPageInfo turns into the JSON
 * object every presenter embeds.
 */
package com.pelvolix.framework.Presenter;

import org.json.JSONException;
import org.json.JSONObject;

public class Pagination {

    public int size;


    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int page;



    public Pagination(int page,int count){
        this.page = page;
        this.size = count;
    }

    public Pagination(){

    }



    /**
     * Count is another name for size.
     */
    public int getCount() {
        return size;
    }

    public void setCount(int count) {
        this.size = count;
    }



    /**
     * Example: new Pagination(2, 10) gives {"page":2,"size":10}; the no-argument constructor
     * leaves both values at 0.
     */
    public JSONObject getPageInfo() throws JSONException {
        JSONObject pagination = new JSONObject();
     pagination.put("page",page);
     pagination.put("size",size);
        return pagination;
    }
}
