/*
 * Plain data holder shared by menu, content-node and city-service rows. Each of its three
 * constructors fills a different subset of public fields and leaves the rest at Java defaults (0
 * or null). Getters and setters read and write those same public fields, so direct field access
 * and accessor calls see the same values.
 */
package com.seldator.lovequestionlifeanswer.pojo;

/**
 * Fields are public and mutable, and nothing here copies or validates what is stored.
 */
public class Item {

    public int menu_id;
    public int parent_id;
    public int nid;
    public int img;
    /**
     * No single constructor sets all of these. For example, a menu row built through the
     * five-argument constructor has null body, post_date and refresh_date.
     */
    public String menu_path,post_date,title, body,refresh_date,services_city;
    public String services_city_content;
    /**
     * Holds the byte array handed in. getImgurl and setImgurl read and write this field; it is not
     * a URL string.
     */
    public byte[] image;

    public String getServices_city() {
        return services_city;
    }

    public void setServices_city(String services_city) {
        this.services_city = services_city;
    }

    public String getServices_city_content() {
        return services_city_content;
    }

    public void setServices_city_content(String services_city_content) {
        this.services_city_content = services_city_content;
    }


    /**
     * City-service row: sets only the two city strings and menu_id, so title, paths, dates and
     * image stay null.
     */
    public Item(String services_city, String services_city_content,int menu_id){
        super();

        this.services_city = services_city;
        this.services_city_content = services_city_content;
        this.menu_id=menu_id;
    }
    /**
     * Menu row: the menutitle argument is stored in title, and img is an int kept apart from the
     * image byte array.
     */
    public Item(int menu_id, String menutitle, String menu_path, int parent_id,int img) {
        super();
        this.title = menutitle;
        this.menu_id = menu_id;
        this.menu_path = menu_path;
        this.parent_id = parent_id;
        this.img = img;
     }

    /**
     * Content-node row: node_name becomes title and img becomes image. Of the numeric fields only
     * nid is set, so menu_id and parent_id stay 0.
     */
    public Item(int id, String node_name, String body, String post_date,String updated_date,int nid,String refresh_date,byte[] img) {
        super();
        this.title = node_name;
        this.post_date = post_date;
        this.nid = nid;
        this.body = body;
        this.refresh_date=refresh_date;
        this.image=img;
    }

    public byte[] getImgurl() {
        return image;
    }

    public void setImgurl(byte[] imgurl) {
        this.image = imgurl;
    }

    public String getRefresh_date() {
        return refresh_date;
    }

    public void setRefresh_date(String refresh_date) {
        this.refresh_date = refresh_date;
    }

    public int getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(int menu_id) {
        this.menu_id = menu_id;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMenu_path() {
        return menu_path;
    }

    public void setMenu_path(String menu_path) {
        this.menu_path = menu_path;
    }

    public int getParent_id() {
        return parent_id;
    }

    public void setParent_id(int parent_id) {
        this.parent_id = parent_id;
    }

    public String getPost_date() {
        return post_date;
    }

    public void setPost_date(String post_date) {
        this.post_date = post_date;
    }

    public int getNid() {
        return nid;
    }

    public void setNid(int nid) {
        this.nid = nid;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }


}
