/*
 * Plain value holder for one card, filled once by the constructor and read through getters.
 */
package com.vr9.cv62.tvl.bean;

/**
 * One card of the knowledge tab: its position, poster image, title and subtitle.
 */
public class FragmentC11Bean {
    public int pos;
    public int src;
    public String title;
    public String content;

    public FragmentC11Bean(int pos, int src, String title, String content) {
        this.pos = pos;
        this.src = src;
        this.title = title;
        this.content = content;
    }

    /**
     * pos is stored as given; nothing here checks it against a list size.
     */
    public int getPos() {
        return pos;
    }

    public int getSrc() {
        return src;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
