package ads;

/**
 * Settings for one reloaded page. The attempts count starts at zero.
 */
public class ReloadConfig {

    public int pageId;
    public int attempts = 0;
    public String url;
    public String name;
    public int interval;

    public ReloadConfig(int pageId,String url,String name,int interval){
        this.pageId = pageId;
        this.url = url;
        this.name = name;
        this.interval = interval;
    }
}
