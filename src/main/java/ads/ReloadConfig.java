package ads;

/**
 * Settings for one reloaded page. The reload count starts at zero.
 */
public class ReloadConfig {

    public int id;
    public int reloadCount = 0;
    public String url;
    public String time;
    public int period;

    public ReloadConfig(int pageId,String url,String time,int period){
        this.id = pageId;
        this.url = url;
        this.time = time;
        this.period = period;
    }
}
