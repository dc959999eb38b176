package ru.prinodor.divination;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int from_middle = 2130771997;
        public static final int rotate = 2130772015;
        public static final int to_middle = 2130772016;

        private anim() {
        }
    }

    public static final class color {
        public static final int colorAccent = 2131034163;
        public static final int colorPrimary = 2131034164;
        public static final int colorPrimaryDark = 2131034165;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131099729;
        public static final int activity_vertical_margin = 2131099730;
        public static final int fab_margin = 2131099879;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int bg1 = 2131165308;
        public static final int bg10 = 2131165309;
        public static final int bg11 = 2131165310;
        public static final int bg12 = 2131165311;
        public static final int bg13 = 2131165312;
        public static final int bg14 = 2131165313;
        public static final int bg15 = 2131165314;
        public static final int bg16 = 2131165315;
        public static final int bg17 = 2131165316;
        public static final int bg18 = 2131165317;
        public static final int bg19 = 2131165318;
        public static final int bg2 = 2131165319;
        public static final int bg20 = 2131165320;
        public static final int bg3 = 2131165321;
        public static final int bg4 = 2131165322;
        public static final int bg5 = 2131165323;
        public static final int bg6 = 2131165324;
        public static final int bg7 = 2131165325;
        public static final int bg8 = 2131165326;
        public static final int bg9 = 2131165327;
        public static final int edge = 2131165375;
        public static final int eye = 2131165377;
        public static final int fc1 = 2131165378;
        public static final int fc10 = 2131165379;
        public static final int fc11 = 2131165380;
        public static final int fc12 = 2131165381;
        public static final int fc13 = 2131165382;
        public static final int fc14 = 2131165383;
        public static final int fc15 = 2131165384;
        public static final int fc16 = 2131165385;
        public static final int fc17 = 2131165386;
        public static final int fc18 = 2131165387;
        public static final int fc19 = 2131165388;
        public static final int fc2 = 2131165389;
        public static final int fc20 = 2131165390;
        public static final int fc3 = 2131165391;
        public static final int fc4 = 2131165392;
        public static final int fc5 = 2131165393;
        public static final int fc6 = 2131165394;
        public static final int fc7 = 2131165395;
        public static final int fc8 = 2131165396;
        public static final int fc9 = 2131165397;
        public static final int shuffle = 2131165594;

        private drawable() {
        }
    }

    public static final class id {
        public static final int action_settings = 2131296324;
        public static final int adLayout = 2131296328;
        public static final int background = 2131296356;
        public static final int explainlayout = 2131296487;
        public static final int explane = 2131296488;
        public static final int mainlayout = 2131296582;
        public static final int scrollView = 2131296734;
        public static final int shuffle = 2131296755;
        public static final int textView = 2131296815;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_explain = 2131492893;
        public static final int divination_field = 2131492922;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_explain = 2131623936;

        private menu() {
        }
    }

    public static final class mipmap {
        public static final int ic_launcher = 2131689472;

        private mipmap() {
        }
    }

    public static final class raw {
        public static final int flip = 2131820544;
        public static final int magic = 2131820545;
        public static final int shuffle = 2131820549;
        public static final int stop = 2131820550;

        private raw() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131886107;
        public static final int app_name = 2131886114;
        public static final int banner_ad_unit_id = 2131886119;
        public static final int explain = 2131886166;
        public static final int nothingtosay = 2131886323;
        public static final int share = 2131886356;
        public static final int shuffle = 2131886357;
        public static final int title_activity_explain = 2131886363;
        public static final int Венок = 2131886371;
        public static final int Весы = 2131886372;
        public static final int Деньги = 2131886373;
        public static final int Дорога = 2131886374;
        public static final int Елка = 2131886375;
        public static final int Замок = 2131886376;
        public static final int Змея = 2131886377;
        public static final int Ключ = 2131886378;
        public static final int Книга = 2131886379;
        public static final int Колокол = 2131886380;
        public static final int Кольцо = 2131886381;
        public static final int Конверт = 2131886382;
        public static final int Корона = 2131886383;
        public static final int Костер = 2131886384;
        public static final int Крест = 2131886385;
        public static final int Лев = 2131886386;
        public static final int Лодка = 2131886387;
        public static final int Маска = 2131886388;
        public static final int Мельница = 2131886389;
        public static final int Месяц = 2131886390;
        public static final int Молния = 2131886391;
        public static final int Ножи = 2131886392;
        public static final int Парашют = 2131886393;
        public static final int Подкова = 2131886394;
        public static final int Подсвечник = 2131886395;
        public static final int Птичка = 2131886396;
        public static final int Рюмка = 2131886397;
        public static final int Сердце = 2131886398;
        public static final int Солнце = 2131886399;
        public static final int Сос = 2131886400;
        public static final int Столб = 2131886401;
        public static final int Стрелы = 2131886402;
        public static final int Утка = 2131886403;
        public static final int Флаг = 2131886404;
        public static final int Цветок = 2131886405;
        public static final int Цепь = 2131886406;
        public static final int Часы = 2131886407;
        public static final int Человек = 2131886408;
        public static final int Череп = 2131886409;
        public static final int Якорь = 2131886410;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme = 2131951627;
        public static final int AppTheme_AppBarOverlay = 2131951628;
        public static final int AppTheme_NoActionBar = 2131951629;
        public static final int AppTheme_PopupOverlay = 2131951630;

        private style() {
        }
    }

    public static final class xml {
        public static final int backup_descriptor = 2132082688;

        private xml() {
        }
    }
}
