package pro.mellario.tv.models;

// A channel row of the guide; tv_archive is "1" where the channel has catch-up.
public class EPGChannel {
    public String category_id;
    public String tv_archive;
}
