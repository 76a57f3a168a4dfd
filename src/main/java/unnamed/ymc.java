package unnamed;

public interface ymc {
    boolean is24hour();

    int getSelection_yecRtBI();

    int getHour();

    void setHour(int hour);

    int getMinute();

    void setMinute(int minute);

    void setSelection_6_8s6DQ(int selection);

    void set24hour(boolean is24Hour);
}
