package ads;

/**
 * Settings for one reloaded page. The reload count starts at zero.
 */
public class ReloadConfig {

    public int id;
    public int reloadCount = 0;
    public String url;
    public String name;
    public int interval;

    public ReloadConfig(int pageId,String url,String name,int interval){
        this.id = pageId;
        this.url = url;
        this.name = name;
        this.interval = interval;
    }
}
