package com.peltefen.paybill;

public final class R {

    private R() {
    }

    public static final class color {

        public static final int black = 2131034145;


        public static final int branco = 2131034146;


        public static final int purple_200 = 2131034752;


        public static final int purple_500 = 2131034753;


        public static final int purple_700 = 2131034754;


        public static final int teal_200 = 2131034767;


        public static final int teal_700 = 2131034768;


        public static final int white = 2131034771;

        private color() {
        }
    }

    public static final class dimen {

        public static final int buy_button_height = 2131099732;


        public static final int buy_button_min_width = 2131099733;


        public static final int buy_button_width = 2131099734;


        public static final int margin_large = 2131100104;


        public static final int margin_xlarge = 2131100105;


        public static final int padding_small = 2131100353;

        private dimen() {
        }
    }

    public static final class drawable {

        public static final int add = 2131165303;


        public static final int amarelo = 2131165304;


        public static final int bolets = 2131165308;


        public static final int boletospagos = 2131165307;


        public static final int botao = 2131165309;


        public static final int botao2 = 2131165310;


        public static final int bpagos = 2131165311;


        public static final int bparapagar = 2131165312;


        public static final int branco = 2131165313;


        public static final int branco2 = 2131165314;


        public static final int branco2pret = 2131165315;


        public static final int branco2verde = 2131165316;


        public static final int branco3 = 2131165317;


        public static final int branco4 = 2131165318;


        public static final int branco4pret = 2131165319;


        public static final int branco5 = 2131165320;


        public static final int branco6 = 2131165321;


        public static final int brancobot = 2131165322;


        public static final int compartilhar = 2131165350;


        public static final int contato = 2131165351;


        public static final int editar = 2131165357;


        public static final int fundo = 2131165358;


        public static final int fundo2 = 2131165359;


        public static final int menu = 2131165395;


        public static final int menu2 = 2131165396;


        public static final int outrosapps = 2131165447;


        public static final int politica = 2131165448;


        public static final int removerads = 2131165449;


        public static final int sobre = 2131165450;


        public static final int verde = 2131165454;


        public static final int vermelho = 2131165455;

        private drawable() {
        }
    }

    public static final class id {

        public static final int acao = 2131230734;


        public static final int adbottom = 2131230791;


        public static final int add = 2131230792;


        public static final int apagar = 2131230804;


        public static final int baixa = 2131230812;


        public static final int barcode_text = 2131230813;


        public static final int bloco = 2131230820;


        public static final int bloquear = 2131230821;


        public static final int calendarView = 2131230834;


        public static final int codigo = 2131230856;


        public static final int comSemSenha = 2131230858;


        public static final int compartilhar = 2131230859;


        public static final int contato = 2131230864;


        public static final int conversas = 2131230869;


        public static final int copiar = 2131230871;


        public static final int customBottomBar = 2131230877;


        public static final int denunciante = 2131230887;


        public static final int descricao = 2131230889;


        public static final int drawer_layout = 2131230911;


        public static final int editar = 2131230918;


        public static final int fullWeb = 2131230944;


        public static final int grupos = 2131230955;


        public static final int idioma = 2131230965;


        public static final int imagemPreview = 2131230970;


        public static final int imagemPreviewLayout = 2131230971;


        public static final int lercodigo = 2131230987;


        public static final int lixeira = 2131230994;


        public static final int menu = 2131231021;


        public static final int menu3 = 2131231022;


        public static final int nav_view = 2131231058;


        public static final int nome3 = 2131231071;


        public static final int nomeAdimin = 2131231072;


        public static final int nomeGrupo = 2131231073;


        public static final int outrosapps = 2131231084;


        public static final int pagamento = 2131231088;


        public static final int paraOk = 2131231089;


        public static final int parafrag = 2131231090;


        public static final int perfilImagem = 2131231101;


        public static final int politica = 2131231103;


        public static final int progresso = 2131231109;


        public static final int quadro = 2131231110;


        public static final int quadro4 = 2131231111;


        public static final int recycle = 2131231115;


        public static final int recyclerView = 2131231116;


        public static final int removerads = 2131231117;


        public static final int salvar = 2131231126;


        public static final int sobre = 2131231178;


        public static final int surface_view = 2131231203;


        public static final int swipe = 2131231204;


        public static final int tempo = 2131231219;


        public static final int titulo = 2131231240;


        public static final int total = 2131231244;


        public static final int valor = 2131231259;


        public static final int vazio = 2131231260;


        public static final int vencimento = 2131231261;

        private id() {
        }
    }

    public static final class layout {

        public static final int activity_cadastrar_conta = 2131427356;


        public static final int activity_inicio = 2131427357;


        public static final int activity_mainonline = 2131427358;


        public static final int activity_sobre = 2131427359;


        public static final int contas = 2131427362;


        public static final int contas2 = 2131427363;


        public static final int modelboletos = 2131427399;


        public static final int otrosappmodel = 2131427438;


        public static final int surfacelayout = 2131427443;

        private layout() {
        }
    }

    public static final class menu {

        public static final int activity_main_drawer = 2131558400;


        public static final int menu_bottom = 2131558401;


        public static final int menuitem = 2131558402;

        private menu() {
        }
    }

    public static final class mipmap {

        public static final int ic_launcher = 2131623936;


        public static final int ic_launcher_background = 2131623937;


        public static final int ic_launcher_foreground = 2131623938;


        public static final int ic_launcher_round = 2131623939;

        private mipmap() {
        }
    }

    public static final class raw {

        public static final int s = 2131755008;

        private raw() {
        }
    }

    public static final class string {

        public static final int alertainfor = 2131820571;


        public static final int alertas = 2131820572;


        public static final int apagar = 2131820574;


        public static final int apagar2 = 2131820575;


        public static final int apagar3 = 2131820576;


        public static final int apagar4 = 2131820577;


        public static final int app_name = 2131820578;


        public static final int baixa = 2131820580;


        public static final int cadastrarb = 2131820587;


        public static final int cancelar = 2131820588;


        public static final int compartilhar = 2131820611;


        public static final int comsucesoa = 2131820612;


        public static final int contaspagas = 2131820613;


        public static final int contaspagas2 = 2131820614;


        public static final int contasparapagar = 2131820615;


        public static final int contasparapagar2 = 2131820616;


        public static final int contato = 2131820617;


        public static final int copiar = 2131820618;


        public static final int copycode = 2131820619;


        public static final int databaixa = 2131820620;


        public static final int descricao = 2131820622;


        public static final int descricao2 = 2131820623;


        public static final int direcion = 2131820624;


        public static final int editar = 2131820625;


        public static final int error263 = 2131820627;


        public static final int error264 = 2131820628;


        public static final int inserir = 2131820636;


        public static final int inserir2 = 2131820637;


        public static final int ler = 2131820639;


        public static final int localcodigo = 2131820649;


        public static final int localdescricao = 2131820650;


        public static final int localvalor = 2131820651;


        public static final int localvencimento = 2131820652;


        public static final int mover = 2131820686;


        public static final int moveraler = 2131820687;


        public static final int naotemb = 2131820750;


        public static final int naotemb2 = 2131820751;


        public static final int navigation_drawer_close = 2131820752;


        public static final int navigation_drawer_open = 2131820753;


        public static final int opera = 2131820761;


        public static final int outrosapp = 2131820762;


        public static final int parabaixar = 2131820763;


        public static final int politica = 2131820769;


        public static final int removerads = 2131820770;


        public static final int restaurar = 2131820771;


        public static final int salvar = 2131820779;


        public static final int sobre = 2131820786;


        public static final int sobre2 = 2131820787;


        public static final int sonofbarner = 2131820788;


        public static final int sonofbarner2 = 2131820789;


        public static final int sonofbarner3 = 2131820790;


        public static final int sonofbarner4 = 2131820791;


        public static final int sonoffabertura1 = 2131820792;


        public static final int sonoffabertura2 = 2131820793;


        public static final int sonoffinterspremiado = 2131820794;


        public static final int sonoffinterspremiado2 = 2131820795;


        public static final int sonoffpremiado = 2131820796;


        public static final int sonoffpremiado2 = 2131820797;


        public static final int sonofidprinc = 2131820798;


        public static final int sonofintersti = 2131820799;


        public static final int sonofintersti2 = 2131820800;


        public static final int total = 2131820802;


        public static final int valor = 2131820803;


        public static final int valor2 = 2131820804;


        public static final int vencimento = 2131820805;


        public static final int vencimento2 = 2131820806;

        private string() {
        }
    }

    public static final class style {

        public static final int Theme_Paybill = 2131886691;

        private style() {
        }
    }

    public static final class xml {

        public static final int backup_rules = 2132017152;


        public static final int data_extraction_rules = 2132017153;


        public static final int network_security_config = 2132017154;

        private xml() {
        }
    }
}
