package fendelor.lang;

import unnamed.Strings;

/**
 * Italian string table. It holds no state of its own: building an instance writes every entry into
 * the static fields of Strings, so the strings in use are those of whichever table was constructed
 * last.
 */
public class StringTableImpl_IT {
    /**
     * Each assignment replaces the current value of a shared static field. Anything that read a
     * field before this constructor ran keeps the old text. A field left out here keeps the value
     * from any earlier table.
     */
    public StringTableImpl_IT() {
        // Several messages below hold the '@' marker as part of the product name as well as on its
        // own. Keep every '@' exactly where it stands and as often as it occurs.
        Strings.threeDViewRequired = "La vista 3D Ã¨ 'scimmia @ mappa Pro con 3D' richiesto.";
        Strings.licenseForCardRequired = "Ã? necessaria una licenza per la scheda corrente.";
        // These two entries are kept as they stand. They are plain values like the rest, and
        // nothing in this file reads them.
        Strings.langCode = "DE";
        Strings.langName = "Tedesco";
        Strings.infoMapTitle = "scimmia @ mappa delle informazioni";
        Strings.abort = "Interrompere";
        Strings.ok = "Ok";
        Strings.yes = "SÃ¬";
        Strings.no = "No";
        Strings.info = "Informazioni";
        Strings.error = "Errore";
        Strings.selection = "Selezione";
        // Adjacent literals joined with '+' form one compile-time constant, so splitting a message
        // across lines changes nothing at run time. The "\n" inside the text is the only line
        // break the message carries.
        Strings.gpsSearching =
                "Ricerca di dispositivi GPS\n" +
                        "(Circa 30 secondi)";
        Strings.gpsReaderNotFound = "GpsReader non trovato!";
        Strings.gpsReaderNotChosen = "No GpsReader scelto!";
        Strings.gpsSearchFailed = "Ricerca di dispositivi GPS fallito!\n" +
                "errore:";
        // Option arrays are indexed, so their element order counts. The two entries here are in
        // the same order as the first and last entries of aGpsOptions and the first two entries of
        // twoOptions.
        Strings.oneOrFrom = new String[]{"Uno", "Da"};
        Strings.submit = "Presentare";
        Strings.resetStructureConfirm = "Vuoi ripristinare questa struttura davvero?";
        Strings.restartRequired = "Questo cambiamento richiede un riavvio!";
        // "<br><br>" is markup embedded in the text rather than a newline. Messages that contain
        // it are kept in that form, so do not change it to "\n".
        Strings.settingsRestartNotice = "L'modificata da voi impostazioni avranno validitÃ  alla " +
                "scimmia @ mappa viene riavviato. <br><br> " +
                "scimmia @ map fine adesso?";
        Strings.edit = "Modifica";
        Strings.reset = "Ripristina";
        Strings.exit = "Uscire";
        Strings.back = "Indietro";
        Strings.close = "Chiudere";
        Strings.settings = "Impostazioni";
        Strings.properties = "ProprietÃ ";
        Strings.open = "Aprire";
        Strings.recording = "Registrazione";
        Strings.delete = "Cancella";
        Strings.waitEllipsis = "Aspetta ...";
        Strings.important = "Importante";
        Strings.newFolder = "Nuova cartella";
        Strings.rename = "Rinominare";
        Strings.copy = "Copiare";
        Strings.cut = "Ritagliare";
        Strings.embed = "Incorpora";
        Strings.send = "Invia";
        // A second field with the same text. Each numbered duplicate such as send2, rename2 or
        // home2 is a separate field, so both must be kept and filled.
        Strings.send2 = "Invia";
        Strings.standardVersion = "Versione standard";
        Strings.fullVersion = "Versione Completa";
        Strings.selectMapDirectory = "Selezionare Mappa di directory";
        Strings.searchResults = "Risultati della ricerca";
        Strings.keywordsOf = "Parole chiave di";
        Strings.relief = "Sollievo";
        Strings.attention = "Attenzione";
        Strings.lists = "Elenchi";
        Strings.noteColon = "Nota:";
        Strings.memoryCard = "Scheda di memoria";
        Strings.destination = "Destinazione";
        Strings.arrivalPointIn = "Punto di arrivo in";
        Strings.zoom = "Zoom";
        Strings.gpsConnection = "Connessione GPS";
        Strings.difficulty = "DifficoltÃ ";
        Strings.sector = "Settore";
        Strings.sortBy = "Ordina per";
        Strings.offline = "Offline";
        Strings.sport = "Sport";
        Strings.satelliteSearchEllipsis = "Cerca satellitare ...";
        Strings.withPower = "con il potere";
        Strings.withoutPower = "senza alimentazione";
        Strings.distance = "Distanza";
        Strings.searchStarted = "Cerca iniziato ...";
        Strings.loadingTour = "Caricare giro ...";
        Strings.loadingTrack = "Traccia loading ...";
        Strings.go = "Vai";
        Strings.km = "km";
        Strings.storeCardsHelp = "Per memorizzare le carte, cliccate sulla freccia accanto alla scheda desiderata " +
                "e poi 'convocare carta' Seleziona";
        Strings.onlineHelp = "Guida in linea";
        Strings.deleteUnusedCards = "Elimina non utilizzate carte ora online (Nota: Questo potrebbe richiedere del tempo)?";
        Strings.top50NoOffline = "Top50 schede non supportano il negozio offline.";
        Strings.threeDNoOffline = "Schede 3D non supportano offline negozio.";
        Strings.mapCannotOpen = "Mappa non puÃ² essere aperto";
        Strings.licenseCardSlash = "/ Carta di Licenza";
        Strings.onlineMapSlash = "/ Mappa online";
        Strings.online3DMapSlash = "/ Online mappa 3D";
        Strings.altitude = "Altezza";
        Strings.measureWorld = "Misura tutto il mondo";
        Strings.cardGroup = "Gruppo scheda";
        Strings.heightData = "Dati di altezza";
        Strings.more = "Di piÃ¹ ...";
        Strings.show = "Mostrare";
        Strings.asDestination = "Come destinazione";
        Strings.move = "Spostarsi";
        Strings.home = "Domestico";
        Strings.end = "Fine";
        Strings.keepPartCards = "Conservare le schede di parte";
        Strings.summitFinder3D = "Cercatore Summit 3D";
        Strings.calibrateCompass = "Si prega di calibrare la bussola con alcuni 8-movimenti e quindi tenere il telefono in verticale!";
        Strings.unlock = "Sblocco";
        Strings.customersBoughtAlso = "I clienti hanno acquistato anche:";
        Strings.products = "Prodotti";
        Strings.loadingProductInfo = "Caricamento informazioni del prodotto ...";
        Strings.restore = "Ripristinare";
        Strings.details = "Dettagli";
        Strings.licenseValidUntil = "Licenza valida fino al:";
        Strings.locationData = "I dati relativi all'ubicazione";
        Strings.onlineMaps = "Mappe online";
        Strings.onlineCardCharge = "Cards Online Charge";
        Strings.transactions = "Transazioni";
        Strings.transactions2 = "Transazioni";
        Strings.restoredSuccess = "ripristinato con successo";
        Strings.notRestored = "Non restaurato";
        Strings.day = "Giorno";
        Strings.month = "Mese";
        Strings.shadowTime = "Tempo Ombra";
        Strings.reference = "Riferimento";
        Strings.enableGpsSettings = "Si prega nelle impostazioni di sistema\n" +
                "Attivare il GPS!";
        Strings.gpsPermissionSettings = "Si prega nelle impostazioni di sistema per la scimmia @ mappa utilizzando il permesso di GPS!";
        Strings.positionNotDetermined =
                "La posizione non poteva essere determinata.\n" +
                        "Su iPhone / iPad, Ã¨ necessario che quando si accende il GPS " +
                        "una connessione di rete Ã¨ disponibile. La modalitÃ  aereo non Ã¨ attivo.";
        // Some entries are left in the source language or as proper names. They are assigned like
        // any other entry.
        Strings.explorer = "Explorer";
        Strings.question = "Questione";
        // A single '@' inside quotes marks where an item name goes. Translations must keep it so
        // the message still names the item.
        Strings.deleteConfirm = "Voglia '@' davvero cancellare?";
        Strings.createDirectory = "Crea directory";
        Strings.name = "Nome";
        Strings.fileExistsOverwrite = "File '@' esiste giÃ ! <br><br> " +
                "Sovrascrivere?";
        Strings.rename2 = "Rinominare";
        Strings.newName = "Nuovo Nome";
        Strings.generally = "Generalmente";
        Strings.maps = "Mappe";
        Strings.tracking = "Inseguire";
        Strings.gps = "GPS";
        Strings.communication = "Comunicazione";
        Strings.allSettings = "Tutte le impostazioni";
        Strings.plugins = "Plugins";
        Strings.show2 = "Mostrare";
        Strings.saveProfile = "Salva profilo";
        Strings.loadProfile = "Carica profilo";
        Strings.fullScreen = "Schermo intero";
        Strings.profileLoadedRestart =
                "Profilo caricato con successo!\n" +
                        "Riavviare scimmia @ mappa in modo che le nuove modifiche abbiano effetto!";
        Strings.profileSavedAt = "Profilo salvato con successo presso:";
        Strings.featureRequiresPro = "Questa funzione richiede la 'scimmia @ mappa Pro con 3D'. <br><br> " +
                "Sbloccare ora?";
        Strings.zoomLevelRequiresPro = "Per visualizzare questo livello di zoom Ã¨ necessario\n" +
                "'Ape @ mappa Pro con 3D'\n" +
                "(Maggiori informazioni su questo di seguito www.mapmaker.example).";
        Strings.licenseForCard = "Per questa carta avrete bisogno di una licenza.";
        Strings.infoVersion = "Info Version";
        Strings.savedGpsDevice =
                "Salva l'ultimo dispositivo GPS utilizzato con successo!\n" +
                        "Se Ã¨ necessario ripristinare questa struttura alla ricerca di nuovi dispositivi GPS quando si connette prossimo.";
        Strings.searchingGpsDevices = "Ricerca dispositivi GPS ...";
        Strings.gpsConnectFailed = "GPS Connect fallito";
        Strings.defectiveMapdescriptor = "Difettoso (r) Mapdescriptor (s) found!";
        Strings.notFound = "Non trovato";
        Strings.notAnInteger = "non Ã¨ un numero intero";
        Strings.notANumber = "non Ã¨ un numero! (Separatore decimale sbagliato?)";
        Strings.gpsOutsideMap = "Posizione GPS al di fuori della mappa!";
        Strings.gpsSource = "Fonte GPS";
        Strings.gpsSourceHelp = "Specifica quale connessione GPS deve essere utilizzato.";
        // The order of the entries follows the setting's stored choice. The first two entries are
        // the same in both arrays, and the second array adds one more entry at the end. Keep both
        // arrays aligned.
        Strings.gpsSourceOptions = new String[]{"GPS", "Bluetooth_GPS"};
        Strings.gpsSourceOptions2 = new String[]{"GPS", "Bluetooth_GPS", "HGE-100"};
        Strings.screenOrientation = "Orientamento dello schermo";
        Strings.screenOrientationHelp = "Specifica se la visualizzazione in 'alto' o in formato 'Quer' Ã¨ usato. " +
                "Quando 'sonda' della posizione dei telefoni cellulari Ã¨ l'orientamento " +
                "regolata automaticamente.";
        // This has three entries, matching up, across and sensor in that order. The same three
        // words appear again as the separate fields up, across and sensor further down.
        Strings.screenOrientationOptions = new String[]{"Alto", "Attraversare", "Sensore"};
        Strings.aGpsSupport = "Supporto A-GPS";
        Strings.aGpsHelp = "By A-GPS Supporta Ã¨ quello di accelerare " +
                "la ricerca della posizione corrente stabilita una connessione a Internet, se disponibile. " +
                "Questo puÃ² costare a seconda del piano di servizi in determinate circostanze.";
        // This has three entries. The middle one is the "with crosshair" choice that
        // trackNavArrowHelp refers to by name, so the two texts must stay consistent.
        Strings.aGpsOptions = new String[]{"Uno", "A (con mirino)", "Da"};
        Strings.trackNavArrow = "Traccia di navigazione freccia";
        Strings.trackNavArrowHelp = "Quando 'A' Ã¨, se si apre una traccia e la posizione corrente Ã¨ vicino ai " +
                "binari, invece di mirino della 'pista di navigazione freccia' appare. " +
                "Con 'A (con mirino)' viene visualizzata anche la 'traccia di navigazione freccia'.";
        Strings.useCompass = "Utilizzare la bussola";
        Strings.useCompassHelp = "Se il telefono Ã¨ attivo, la bussola magnetica Ã¨ usata quando non si limitano " +
                "a muoversi in. Ti rendi conto che la bussola magnetica Ã¨ usata quando la freccia di " +
                "direzione della bussola lampeggia in verde invece che blu.";
        Strings.perspectiveView = "Vista prospettica";
        // The two entries are the two perspective modes, and their order is the order of the
        // setting's choices.
        Strings.perspectiveOptions = new String[]{"3D", "2.5D"};
        Strings.mapCache3D = "Mappa della cache 3D";
        Strings.switchCards3DFast = "Il passaggio a schede 3D Ã¨ molto veloce";
        // The label carries its own range, 50 to 200 percent. The bounds in the text must match
        // whatever range the setting accepts.
        Strings.heightFactor = "Fattore di altezza in% (50-200)";
        Strings.mountainHeightChange = "CosÃ¬ altezza montagna puÃ² essere modificato artificialmente";
        Strings.beta3D = "3D beta";
        Strings.unlock3DHelp = "Sbloccare 3D (piÃ¹ debole) i telefoni cellulari. Funzione non Ã¨ garantita, " +
                "puÃ² causare un crash dell'applicazione.";
        Strings.deleteFromPhoneLicenses = "Elimina da licenze di telefonia";
        Strings.deleteLicensesHelp = "Senza attivare la carta per il tour verrÃ  convocato " +
                "solo. Ã? quindi possibile attivare successivamente senza scaricare di nuovo. " +
                "Una mappa dettagliata Ã¨ possibile solo dopo l'attivazione.";
        Strings.continuousLight = "Illuminazione continua";
        Strings.continuousLightHelp = "Se 'A' Ã¨ la retroilluminazione Ã¨ attiva fino a apemap in primo piano. " +
                "Tuttavia, questo aumenta il consumo della batteria notevolmente.";
        // The first entry is the "off" choice and the next two are percentages. The order runs
        // from least to most backlight.
        Strings.continuousLightOptions = new String[]{"Da", "50%", "100%"};
        Strings.functionBarHeight = "Altezza della barra di funzione";
        Strings.functionBarHelp = "Specifica l'altezza dello schermo rispetto all'altezza " +
                "(1/4 o 1/3) delle barre di funzione.";
        // The help text lists the fractions 1/4 and 1/3. The entries here name third and then
        // quarter, so the index order runs from third to quarter.
        Strings.functionBarOptions = new String[]{"Terzo", "Quartiere"};
        Strings.coordinateFormat = "Coordinare formato";
        Strings.coordinateFormatHelp = "Consente di impostare il formato di coordinate GPS di " +
                "default per la visualizzazione delle coordinate.";
        Strings.heightCorrection = "Correzione Altezza";
        Strings.heightCorrectionHelp = "Questo valore viene aggiunto al valore fornito " +
                "dalla quota GPS. " +
                "Questo permette di correggere una deviazione permanente del valore di altezza del vostro GPS.";
        Strings.determineHeight = "Determinare i valori di altezza";
        Strings.determineHeightHelp = "Determina come vengono determinati i valori di altezza. " +
                "Quando 'GPS' viene usato il valore di altezza dal GPS. Quando " +
                "'elevation model' il valore del modello altimetrico Ã¨ usato. Con la " +
                "'pressione' l'importo Ã¨ determinato dal altimetro barometrico.";
        Strings.heightFilter = "Filtro di altezza";
        Strings.heightFilterHelp = "Determina come vengono filtrati i valori di altezza. " +
                "Sebbene i filtri con forti valori anomali sono meglio soppressi " +
                "per piccole variazioni di altezza non saranno piÃ¹ registrati.";
        Strings.trackPointSeconds = "Track point ogni XX secondi";
        // "&quot;" is an HTML entity rather than a Java escape, so it reaches the screen as an
        // entity and relies on the widget to render it. Keep it as an entity.
        Strings.trackPointSecondsHelp = "Il punto brano successivo viene registrato almeno " +
                "in questo intervallo di tempo, " +
                "se non precedentemente nel &quot;" +
                "punto di fondo Distanza valore impostato ogni XX metri" +
                " di superamento.";
        // These two help texts refer to each other by their setting labels. Renaming either label
        // means updating the quoted name in the other help text.
        Strings.trackPointMeters = "Track point ogni XX metri";
        Strings.trackPointMetersHelp = "Il punto di traccia successiva Ã¨ registrata, " +
                "al piÃ¹ tardi, quando la differenza di distanza Ã¨ raggiunto, " +
                "se non precedentemente nel &quot;" +
                "punto di traccia valore impostato ogni XX secondi" +
                "&quot; Ã¨ superato.";
        Strings.autoSaveInterval = "Intervallo di salvataggio automatico";
        Strings.autoSaveHelp = "La traccia viene salvata automaticamente " +
                "una volta raggiunto il numero prestabilito di nuovi punti.";
        Strings.trackLengthPoints = "Traccia lunghezza in punti";
        Strings.trackLengthHelp = "Per un migliore orientamento, anche se si registra solo " +
                "nessuna traccia appare l'ultima parte del vostro movimento sulla mappa,. " +
                "In apemap viene indicato come la pista. La traccia " +
                "contiene il numero massimo di punti registrati. " +
                "Durante la registrazione dei punti di traccia per i medesimi criteri / parametri, " +
                "come il record della pista applicare.";
        Strings.showTrack = "Mostrare la traccia";
        Strings.showTrackHelp = "Specifica le condizioni in cui la 'traccia' da visualizzare " +
                "(Una spiegazione del termine 'traccia', consultare la Guida " +
                "della proprietÃ  'lunghezza della traccia in punti'.";
        // This has three entries: never, only when no track is open, and always.
        Strings.showTrackOptions = new String[]{"Mai", "Se nessuna traccia", "Sempre"};
        Strings.autoPosition = "Auto Posizione";
        // The 16 seconds is part of the message text only. Changing it here does not change any
        // timer.
        Strings.autoPositionHelp = "Quando Ã¨ attivo, per 16 secondi, attivare il reticolo " +
                "senza interfaccia utente-cazione e portava la mappa con la posizione corrente.";
        Strings.positionInHeader = "Informazioni di posizione in un'intestazione";
        Strings.positionInHeaderHelp =
                "In questo modo Ã¨ possibile visualizzare la posizione corrente nella linea di informazioni.";
        Strings.narrowTrack = "Carreggiata stretta";
        Strings.narrowTrackHelp = "Il filtro elimina i punti errati durante la registrazione di una " +
                "traccia. Per i dispositivi con GPS povere anche puÃ² portare a troppe punto vengono " +
                "scartati, in modo che possa essere utile disabilitare il filtro.";
        Strings.center = "Centro";
        Strings.centerHelp = "Imposta la modalitÃ  per il punto nella posizione corrente.";
        Strings.directionIndicators = "Indicatori di direzione";
        Strings.directionIndicatorsHelp = "Imposta la modalitÃ  per gli indicatori di direzione fissa (freccia arancione in mezzo).";
        Strings.directionIndicatorsCompass = "Indicatori di direzione (bussola)";
        Strings.directionIndicatorsCompassHelp = "Imposta la modalitÃ  per l'indicatore della bussola-direzione (freccia arancione triangolare sul cerchio della bussola).";
        Strings.heightCorrection2 = "Correzione Altezza";
        Strings.useNms = "Utilizzare NMS";
        Strings.useNmsHelp = "NMS Ã¨ l'abbreviazione di (N) avigation (M) essaggio (S) istema. " +
                "E 'il messaggio SMS contenente coordinate posizione. Come semplici " +
                "messaggi possono essere inviati e ricevuti con posizione per la vostra " +
                "posizione come qualcuno da trasmettere.";
        Strings.useMyContacts = "Utilizzare i miei contatti";
        Strings.useMyContactsHelp = "Come risultato, si ha la possibilitÃ  di scegliere il destinatario a scegliere un NMS " +
                "dalla vostra lista.";
        Strings.syncMyContacts = "Sincronizzare i miei contatti";
        Strings.syncMyContactsHelp =
                "Alcuni telefoni per accedere ai contatti Ã¨ molto lenta. " +
                        "In questo caso, ha senso che apemap tuoi contatti tra legge e memorizza su " +
                        "per un accesso piÃ¹ rapido. " +
                        "I dati sono conservati soltanto sul telefono e in forma criptata.";
        Strings.minMenuItemHeight = "Voce Altezza minima";
        Strings.minMenuItemHeightHelp =
                "Determina la MindeshÃ¶he le singole voci di menu. Gli elementi " +
                        "sono sempre almeno grande come il testo contenuto, per " +
                        "facilitare premendo l'elemento puÃ² essere opportuno aumentare " +
                        "l'altezza degli elementi.";
        Strings.screenOrientation2 = "Orientamento dello schermo";
        Strings.up = "Alto";
        Strings.across = "Attraversare";
        Strings.sensor = "Sensore";
        Strings.boldActiveMenuItem = "Akt.Menu elemento grasso";
        Strings.boldActiveMenuItemHelp = "Se 'A' del testo della voce di menu corrente Ã¨ mostrato " +
                "con caratteri Fetter.";
        Strings.trackLineThickness = "Traccia spessore della linea";
        Strings.trackLineThicknessHelp = "Spessore linea per la traccia (e traccia) rappresentazione.";
        Strings.pointerSize = "Pointer Size";
        Strings.pointerSizeHelp = "Dimensione delle frecce di navigazione.";
        // These entries are summary lines for settings groups. Their comma-separated lists
        // describe what each group contains.
        Strings.representationDirection = "Rappresentanza, indicatore di " +
                "direzione, cambio carta, ...";
        Strings.representationDistance = "Rappresentanza, distanza, pista, negozio, puntatori di " +
                "navigazione, di segnalazione, di ...";
        Strings.searchRadiusWaypoint = "Raggio di ricerca, Wegpunktdistanz";
        Strings.gpsSourceAltitude = "Fonte GPS (interno, Bluetooth), correzione " +
                "altitudine, A-GPS, ...";
        Strings.threeDMapCache = "3D visualizzazione della mappa, cache";
        Strings.workingPath = "Percorso di lavoro";
        Strings.navMessages = "Messaggi di navigazione, ...";
        Strings.soundsUsed = "Impostare i suoni utilizzati";
        Strings.screenOrientationLight = "Orientamento dello schermo, l'illuminazione, colore, ...";
        Strings.sizeSexAge = "Dimensione, sesso, etÃ , peso, ...";
        // This and sizeOptions each have three entries, ordered from smallest to largest.
        Strings.lineThicknessOptions = new String[]{"Normale", "Spesso", "Molto spessa"};
        Strings.sizeOptions = new String[]{"Normale", "Molto", "Gigante"};
        Strings.trackColor = "Traccia Colore";
        Strings.trackColorHelp = "Colore viene disegnato con il brano attualmente aperta sulla mappa.";
        Strings.trackColor2 = "Traccia colore";
        Strings.trackColorHelp2 = "Colore in cui Ã¨ riportata la traccia o la pista appena registrata sulla mappa.";
        Strings.pointerColor = "Colore Pointer";
        Strings.pointerColorHelp = "Colore di Navigatonszeiger.";
        Strings.transparency = "Trasparenza";
        Strings.transparencyHelp = "Le voci di menu con sfondo semi-trasparente sono disegnati una volta inserite.\n" +
                "Tuttavia, questo Ã¨ leggermente piÃ¹ lento e necessari qualcosa con piÃ¹ memoria.";
        Strings.autoSwitchMaps = "Mappe commutazione automatica";
        Strings.autoSwitchMapsHelp = "Porta ad un cambiamento automatico della mappa quando la mappa sul bordo " +
                "corrente viene raggiunta e un'altra carta Ã¨ disponibile, che copre " +
                "la regione.";
        Strings.gpsBackgroundOff = "Disattivazione GPS in background";
        Strings.gpsBackgroundOffHelp =
                "Se 'on', il GPS Ã¨ spento quando si sblocca apemap in " +
                        "secondo piano, anche se una traccia " +
                        "non viene registrato o Nessuna statistica in esecuzione. Di " +
                        "conseguenza, il consumo di energia Ã¨ ridotto, ma puÃ² causare " +
                        "sono necessari alcuni secondi fino a quando la posizione corrente Ã¨ " +
                        "nuovamente disponibile se si apemap portare alla ribalta.";
        Strings.gpsLogging = "Logging GPS";
        Strings.gpsLoggingHelp =
                "Utilizzato per l'analisi degli errori di errori GPS. Tutti i dati che fornisce " +
                        "il GPS 'nmea.log' scritto nel file.";
        Strings.tones = "Toni";
        Strings.gpsSignalAvailable = "GPS segnale disponibile";
        Strings.gpsSignalAvailableHelp = "Giocata quando il segnale GPS Ã¨ disponibile (anche dopo interruzioni temporanee)";

        Strings.gpsSignalLost = "Perso il segnale GPS";
        Strings.gpsSignalLostHelp = "Giocata quando il segnale GPS non Ã¨ disponibile.";

        Strings.trackLost = "Pista Perso";
        Strings.trackLostHelp = "Viene riprodotto quando hai rimosso troppo avanti di pista. (Vedere Impostazione 'null', sotto Tracks)";

        Strings.nmsReceived = "Ricevuto NMS";
        Strings.nmsReceivedHelp = "Viene riprodotto quando si riceve un nuovo NMS.";
        Strings.home2 = "Domestico";
        Strings.stop = "Arresto";
        Strings.magenta = "Magenta";
        Strings.red = "Red";
        Strings.blue = "Blu";
        Strings.vegetation = "Vegetazione";
        Strings.yellow = "Giallo";
        Strings.orange = "Arancione";
        Strings.black = "Nero";
        Strings.white = "Bianco";
        Strings.turquoise = "Turchese";
        Strings.brightTurquoise = "Turchese brillante";
        Strings.green = "Verde";
        Strings.violet = "Viola";
        Strings.infoLine1 = "Info Linea 1";
        Strings.infoLine2 = "Info linea 2";
        Strings.satelliteSearch2 = "Cerca satellitare ...";
        Strings.maps2 = "Mappe";
        Strings.gps2 = "Gps";
        Strings.trackManagement = "Traccia gestione";
        Strings.setPoint = "Il set point";
        Strings.deleteDestination = "Elimina destinazione";
        Strings.localSearch = "Ricerca locale";
        Strings.nmsManagement = "Gestione NMS";
        Strings.openTrack = "Aprire Pista";
        Strings.completeTrack = "Completa pista";
        Strings.roadSearch = "Ricerca Strada";
        Strings.completeMap = "Completa la mappa";
        Strings.whoMonkeyMap = "Chi scimmia @ mappa";
        Strings.editTrack = "Modifica Traccia";
        Strings.deleteLicenses = "Elimina Licenze";
        Strings.restoreTrack = "Ripristina traccia";
        Strings.trackRecord = "Track record";
        Strings.continueOldTrack = "Continua o vecchia pista";
        Strings.selectOnOff = "Selezione on / off";
        Strings.addWaypoint = "Aggiungi Waypoint";
        Strings.addNewWaypoint = "Aggiungere un nuovo waypoint";
        Strings.sendErrorFile = "Invia file di errore";
        Strings.storeMaps = "Carte negozio";
        Strings.course = "Corso";
        Strings.deleteWholeCourse = "Cancellare l'intero corso";
        Strings.advancedSearch = "Ricerca Avanzata";
        Strings.searchLocalNoPower = "Cerca in locale (senza alimentazione)";
        Strings.goToStartPoint = "Passare al punto di partenza";
        Strings.recording2 = "Registrazione";
        Strings.update = "Aggiornare";
        Strings.saveMapArea = "Salva Mappa: Area";
        Strings.deleteMap = "Cancella mappa";
        Strings.deleteCache = "Cancella cache";
        Strings.addToGroup = "Aggiungi al gruppo";
        Strings.removeFromGroup = "Rimuovi dal gruppo";
        Strings.removeGroup = "Rimuovi gruppo";
        Strings.removeAllGroups = "Rimuovere tutti i gruppi";
        Strings.saveMapTrack = "Salva Mappa: Pista";
        Strings.storeLocationData = "Memorizzare dati di localizzazione";
        Strings.nmsReceived2 = "Ricevuto NMS";
        Strings.gpsManagement = "Gestione Gps";
        Strings.connectors = "Connettori";
        Strings.connectEmu = "Collegare (Emu)";
        Strings.disconnect = "Sconnettere";
        Strings.showGpsData = "Mostra dati GPS";
        Strings.searchDevices = "Cerca periferiche";
        Strings.gpsOnOff = "GPS on / off";
        Strings.gpsConnectHelp = "Separa la connessione GPS quando Ã¨ collegato e viceversa";
        Strings.openLastMap = "Aprire ultima carta";
        Strings.noMatchingMap = "Nessuna carta di corrispondenza";
        Strings.chooseGpsDevice = "Scegliere un dispositivo GPS";
        Strings.latitudeN = "Latitudine (N)";
        Strings.longitudeE = "Lunghezza (E)";
        Strings.altitude2 = "Altezza";
        Strings.newValue = "Nuovo valore";
        Strings.appDirectory = "Directory dell'applicazione";
        Strings.appDirectory2 = "Directory dell'applicazione";
        Strings.positionNetwork = "Posizione con la rete";
        Strings.loadingEllipsis = "Caricamento in corso ...";
        Strings.gpsConnected = "Collegato GPS";
        Strings.gpsIsolated = "GPS isolato";
        Strings.position = "Posizione";
        Strings.shipPosition = "Posizione della nave";
        // "&lt;" and "&gt;" are entities, so the label renders as an arrow between the two words
        // only in a widget that decodes HTML.
        Strings.mapTrack = "Mappa &lt;-&gt; Traccia";
        Strings.satellite = "Satellite";
        Strings.leftMenu = "Menu di sinistra";
        Strings.zoom2 = "Zoom";
        Strings.currentDirectionPointer = "Puntatore alla direzione attuale di movimento";
        Strings.noValidPosition = "No posizione valida per il trasporto disponibile!";
        Strings.createHelpCry = "Creare un grido d'aiuto";
        Strings.show3 = "Mostrare";
        Strings.screenSizeChanged = "Le dimensioni dello schermo sono state modificate, riavviare scimmia @ mappa!";
        // This has five rotation choices, and the order is the setting's index order. The first
        // entry is the "off" choice.
        Strings.rotationOptions = new String[]{"Da", "Delicato",
                "Reddito", "Molto lenta", "Compass"};
        // threeOptions and threeOptions2 hold the same three entries in the same order. They are
        // separate array objects, so changing one leaves the other as it is.
        Strings.threeOptions = new String[]{"Da", "Uno", "Lampeggiante"};
        Strings.rotateMap = "Ruotare la mappa";
        Strings.rotateMapHelp = "Determina se e in quali angoli della mappa viene ruotata.";
        // This has two entries, off and then on, in the same order as the first two entries of
        // threeOptions.
        Strings.twoOptions = new String[]{"Da", "Uno"};
        Strings.zoomDirectionDetail = "Zoom dettaglio di direzione";
        Strings.zoomDirectionPan = "Zoom direzione Panoramica";
        Strings.threeOptions2 = new String[]{"Da", "Uno",
                "Lampeggiante"};
        Strings.mapOnOff = "Mappa on / off";
        Strings.mapOnOffHelp = "Chiude la mappa quando aperto e viceversa";

        Strings.trackOnOff = "Traccia on / off";
        Strings.trackOnOffHelp = "Nasconde la pista o una schiena.";
        Strings.crosshairOnOff = "Reticolo on / off";
        Strings.crosshairHelp = "Spettacoli e di nuovo il mirino.";
        Strings.turn = "Turn";
        Strings.turnHelp = "Girare la scheda di 90 o 270 gradi.";
        Strings.showGpsInfo = "Mostra info GPS";
        Strings.noLocationData = "Non ci sono dati di localizzazione disponibili!";
        Strings.selectMap = "Selezionare una mappa";
        Strings.noTicketsAvailable = "Non ci sono biglietti disponibili";
        Strings.maps3 = "Mappe";
        Strings.insert = "Inserisci";
        Strings.reload = "Ricaricare";
        Strings.rauf = "Rauf";
        Strings.load = "Caricare";
        Strings.selectFirstPoint = "Selezionare il primo punto per l'area download.";
        Strings.selectSecondPoint = "Selezionare il secondo punto per l'area download.";
        // The 10,000 km² figure is only the message text. Changing the number does not move any
        // size limit.
        Strings.downloadAreaTooLarge = "Download area Ã¨ troppo grande (max 10 mila km Â²)!";
        Strings.changePointsDownload = "Cambiare Punti per l'area download o negozio tramite il menu.";
        Strings.downloadComplete = "Download completato.";
        Strings.downloadError = "Scarica Errore:";
        Strings.noNetwork = "Nessuna connessione di rete disponibile";
        Strings.onlineStoreNetworkCard = "Il negozio online Ã¨ possibile solo per la scheda di rete";
        Strings.noTrackOpen = "No pista aperta!";
        Strings.tilesLoaded = "Piastrelle sono stati caricati con successo. <br>";
        Strings.tilesAlreadyStored = "Piastrelle sono stati giÃ  archiviati. <br>";
        Strings.tilesNotLoaded = "Piastrelle non potevano essere caricati!";
        Strings.wrongCard = "Carta sbagliata. Si prega di aggiornare le schede nel menu opzioni!";
        Strings.nms = "NMS";
        Strings.mapSearch = "Ricerca sulla mappa";
        Strings.newModel = "Nuovo modello";
        Strings.removeAll = "Rimuovere tutti";
        Strings.requestNms = "Richiedi NMS";
        Strings.searchAddress = "Cerca Indirizzo";
        Strings.loadContacts = "Contatti di carica";
        Strings.addresses = "Indirizzi";
        Strings.navMessage = "Messaggio Nav";
        Strings.coordinatesColon = "Coordinate:";
        Strings.addressColon = "Indirizzo:";
        Strings.numberColon = "Numero:";
        Strings.subjectColon = "Oggetto:";
        Strings.messageColon = "Messaggio:";
        Strings.useTemplate = "Usa modello";
        Strings.dontDeleteValidNms = "Non cancellare valido NMS";
        Strings.originalText = "Testo originale:";
        Strings.helpCry = "Grido di aiuto";
        Strings.messageTooLong = "Messaggio troppo lungo!";
        Strings.likeHelpCry = "Come un grido d'aiuto";
        Strings.nmsTemplate = "Modello NMS";
        Strings.searchAddressColon = "Ricerca Indirizzo:";
        Strings.addressesColon = "Indirizzi:";
        Strings.addressColon2 = "Indirizzo:";
        Strings.nameColon = "Nome:";
        Strings.typeColon = "Tipo:";
        Strings.search = "Cerca";
        Strings.newSearch = "Nuova ricerca";
        Strings.next = "Successivo";
        Strings.goPreviousPage = "Vai alla pagina precedente";
        Strings.placeName = "Nome del luogo";
        Strings.localDirectory = "Directory locale";
        Strings.placeList = "Luogo List";
        Strings.noResults = "Non ci sono risultati";
        Strings.trackManagement2 = "Traccia gestione";
        Strings.question2 = "Questione";
        Strings.trackExistsOverwrite = "Track '@' esiste giÃ ! <br><br> " +
                "Sovrascrivere?";
        Strings.startTrack = "StartTrack";
        Strings.name2 = "Nome";
        Strings.newTrack = "New Track";
        Strings.trackDistinguished = "Pista Distinguished";
        Strings.nameIfEmpty = "Nome (Se lasciato vuoto, il punto non viene salvato";
        Strings.addPoint = "Aggiungi punto";
        Strings.continueTracking = "Continua a tenere traccia";
        Strings.description = "Descrizione";
        Strings.warningDeleteBackup = "Attenzione, questa operazione puÃ² eliminare la copia " +
                "di backup del database NMS o reload o";
        Strings.stopTrack = "StopTrack";
        Strings.openTrack2 = "Aprire Pista";
        Strings.closeTrack = "Chiudere pista";
        Strings.takeTrackData = "Vuoi prendere i dati della traccia del brano?";
        Strings.lastTrackContinue = "Ultima traccia '@' continuare?";
        Strings.hikingMapsLoaded = "Le carte escursioni erano giÃ  completamente cariche!";
        Strings.adjustSrtm = "Regolare con SRTM altezze";
        Strings.saveAsGpx = "Salva come file GPX";
        Strings.saveTrackAsGpx = "Salva traccia come GPX";
        Strings.editTrackEllipsis = "Modifica traccia ...";
        Strings.one = "Uno";
        Strings.exit2 = "Uscire";
        // The label encodes the rule from the help text that follows: values from 0 to 50 m switch
        // the alarm off. Keep the two texts in step.
        Strings.maxErrorDistance = "max. Errore Distanza in metri 0-50m = off";
        Strings.maxErrorDistanceHelp = "Se si rimuove se stessi oltre questa distanza (in metri) dalla pista attualmente aperto, suonerÃ  un allarme. " +
                "I valori non sono presi in considerazione ai sensi 50m e girare " +
                "completamente l'allarme. Per ErkÃ¤rung: Per piccoli valori " +
                "porterebbe a molto frequente scattare l'allarme causato dalla imprecisione del GPS.";
        Strings.waypointMarkDistance = "Waypoint marcatura distanza (metri)";
        Strings.waypointMarkDistanceHelp = "La tappa successiva Ã¨ piÃ¹ vicino di quanto questo set distanza viene " +
                "evidenziato e il nome visualizzato nella riga di informazioni";
        Strings.selectTrack = "Selezionare un brano";
        Strings.license = "Licenza";
        Strings.licenseRequested = "Licenza Ã¨ stato richiesto.";
        Strings.licensesCancelled = "Licenze sono state annullate.";
        Strings.licensesCancelHelp = "Se siete su 'un' imposta tutte le carte rimosse queste licenze di proprietÃ  e si puÃ² ri-chiedere da un altro telefono.";
        Strings.licenses = "Licenze";
        Strings.licensesInfo = "Le informazioni che le licenze sono licenze attive e sospetti";
        Strings.enterLicense = "Inserisci License";
        // Messages with two '@' marks expect two values in order, for example the value entered
        // first and the bound second. Do not reorder the markers.
        Strings.invalidValueGreater = "Valore non valido '@'! deve essere maggiore o uguale '@'.";
        Strings.invalidValueLess = "Valore non valido '@'! deve essere inferiore a '@'.";
        // The second '@' here stands alone and takes the whole explanation, rather than a single
        // value.
        Strings.invalidValueOther = "Valore non valido '@'! @";
        Strings.invalidValue = "Valore non valido '@'!";
        Strings.commandsButtons = "I comandi / pulsanti";
        Strings.commandRun = "Comando di marcia";
        Strings.assignButton = "Pulsante Assegna";
        Strings.removeButton = "Pulsante Rimuovere";
        Strings.info2 = "Informazioni";
        Strings.pressKey = "Si prega di premere il tasto";
        Strings.button = "Pulsante";
        Strings.keyReserved = "L'UP, DOWN, tasti SINISTRA, DESTRA e selezionare non puÃ² essere assegnato ad altre funzioni.\n" +
                "Si prega di selezionare un altro tasto.";
        Strings.rauf2 = "Rauf";
        Strings.giu = "GiÃ¹";
        Strings.links = "Links";
        Strings.giusto = "Giusto";
        Strings.selection2 = "Selezione";
        Strings.menu1 = "Menu1";
        Strings.menu2 = "Menu2";
        Strings.noKey = "Nessun tasto";
        Strings.keepStatistics = "Tenere traccia delle statistiche";
        Strings.once = "Una volta.";
        Strings.tracking2 = "Inseguire";
        Strings.height = "Altezza";
        Strings.heightM = "Altezza (m):";
        Strings.turn2 = "Volta";
        Strings.timeH = "Tempo (h):";
        Strings.length = "Lunghezza";
        Strings.width = "Larghezza";
        Strings.altimeter = "Altimetro.";
        Strings.speed = "VelocitÃ ";
        Strings.turn3 = "Volta";
        Strings.altimeter2 = "Altimetro.";
        Strings.altitudeAdjustment = "La regolazione in altezza.";
        Strings.elevationProfile = "Profilo altimetrico";
        Strings.trackLength = "Traccia lunghezza";
        Strings.trackAltitude = "Traccia altitudine";
        Strings.distanceAltitude = "Distanza / Altitudine";
        Strings.speed2 = "VelocitÃ ";
        Strings.turn4 = "Volta";
        Strings.drawFirstPoint = "Disegnare primo punto";
        Strings.drawDeletePointMenu = "Disegnare / cancellare o salvare sul MENU punto successivo";
        Strings.deletePoint = "Elimina Point";
        Strings.modifyDeletePointMenu = "Modificare / cancellare o salvare su MENU punto";
        Strings.hiking = "Escursioni";
        Strings.mountainBike = "Mountain bike";
        Strings.cycling = "Ciclismo";
        Strings.ski = "Sci alpinismo";
        Strings.nordicWalking = "Nordic Walking";
        Strings.riding = "Equitazione";
        Strings.sledding = "Slittino";
        Strings.snowshoe = "Racchetta da neve";
        Strings.snowboard = "Snowboard";
        Strings.climbing = "Arrampicata";
        Strings.climbing2 = "Arrampicata";
        Strings.currentCardsPosition = "Carte attuali di posizione";
        Strings.currentGpsPosition = "Posizione GPS corrente";
        Strings.tourName = "Nome del Tour";
        Strings.placeName2 = "Nome del luogo";
        Strings.importLabel = "importa";
        Strings.easy = "facilmente";
        Strings.medium = "medie";
        Strings.heavy = "pesante";
        Strings.km5 = "5 km";
        Strings.km20 = "20 km";
        Strings.km50 = "50 km";
        Strings.km100 = "100 km";
        Strings.h1 = "a 1h";
        Strings.h2 = "a 2h";
        Strings.h4 = "a 4h";
        Strings.moreThan4h = "piÃ¹ di 4 ore";
        Strings.name3 = "Nome";
        Strings.difficulty2 = "DifficoltÃ ";
        Strings.altitude3 = "Altitude";
        Strings.experienceValue = "Valore dell'esperienza";
        Strings.article = "Articolo";
        Strings.exactPosition = "Posizione esatta:";
        Strings.flag = "Bandiera";
        Strings.satellite2 = "Satellite";
        Strings.precision = "Di precisione";
        Strings.writeReview = "Scrivi una recensione";
        Strings.ratingSatisfaction = "Quanto sono soddisfatti con il vostro voto";
        Strings.docsFeatures = "Documentazione e caratteristiche";
        Strings.docsOnlineAt = "La documentazione Ã¨ disponibile online all'indirizzo";
        Strings.sendErrorFile2 = "Invia file di errore";
        Strings.problemsSendInfo = "Se ci sono problemi, allora inviaci queste informazioni con una breve descrizione";
        Strings.pcUsb = "Connessione al PC via USB";
        Strings.pcUsbHelp = "Collegare il telefono al PC tramite cavo USB. Se necessario, impostare su MTP connessione. Ulteriori informazioni, vedere Documentazione e caratteristiche.";
        Strings.whoMonkeyMap2 = "Chi scimmia @ mappa";
        Strings.infoVersion2 = "Info Version";
        Strings.pcFtp = "Connessione al PC tramite FTP";
        Strings.dataTransferWifi = "Per la trasmissione dei dati sulla rete (WiFi, tethering).";
        Strings.dataTransferWifi2 = "Per la trasmissione dei dati sulla rete (Wi-Fi, hotspot personale).";
        Strings.syncWlanHelp = "La sincronizzazione dei dati funziona solo se il vostro PC e il telefono sono collegati tramite una rete WLAN.\n" +
                "Ã? ora possibile per il tuo telefono cellulare tramite l'accesso FTP al seguente indirizzo:";
        Strings.ftpNote = "<br> Nota: L'applicazione deve essere in primo piano, altrimenti il \u200b\u200btelefono si disconnette. (Schermata di spegnimento automatico Ã¨ quindi disabilitato)";
        Strings.startingServer = "Avvio del server ...";
        Strings.noValidNetwork = "Nessuna rete valida";
        Strings.noValidNetworkHelp = "Non riesci a trovare una rete valida, probabilmente il telefono non Ã¨ connesso a una rete WLAN.";
        Strings.waypoint = "Waypoint";
        Strings.noWaypoint = "Nessun waypoint";
        Strings.showWaypointList = "Visualizzare l'elenco waypoint";
        Strings.searchRadius = "Raggio di ricerca";
        Strings.searchRadiusHelp = "Raggio di ricerca per i waypoint (dalla memoria waypoint globale). " +
                "Con 'unica traccia da' nessun punto di Wegpunktspeichers globali essere interrogato. " +
                "Per gran Circling questo valore puÃ² influire negativamente sulle prestazioni.";
        // This has five entries: off, track only, then three radii in increasing order. The order
        // is the setting's index order.
        Strings.searchRadiusOptions = new String[]{"Da", "Solo da pista", "10 km", "20 km", "50 km"};
        Strings.autoOpen = "aprirÃ  automaticamente";
        Strings.autoOpenHelp = "Determina se i waypoint vengono aperti automaticamente (vedere 'automaticamente distanza aperto')";
        Strings.autoOpenOptions = new String[]{"Da", "Punti Navi", "Sempre"};
        Strings.autoOpenDistance = "aprirÃ  automaticamente: Distanza";
        Strings.autoOpenDistanceHelp = "Specifica la distanza, si aprono automaticamente entro i waypoint.";
        // The distances increase with the index. autoCloseOptions below follows the same pattern,
        // with "off" first and then times in increasing order.
        Strings.autoOpenDistanceOptions = new String[]{"10m", "50m", "100m", "500m", "1 km"};

        Strings.autoClose = "chiude automaticamente";
        Strings.autoCloseHelp = "Determina se i waypoint, che Ã¨ stato aperto da da 'automaticamente' aperto, chiuso di nuovo";
        Strings.autoCloseOptions = new String[]{"Da", "5s", "10s", "30s", "60s"};
        Strings.options = "Opzioni";
        Strings.printDetails = "[Stampa] per i dettagli";
        Strings.allZoomOffline = "Tutti i livelli di zoom per offline negozio giro geÃ¶ffnente?";
        Strings.noNetworkCardsTour = "Non ci sono schede di rete del telefono da cui partire per organizzare escursioni sono necessari. Con l'opzione 'OK', questo sarÃ  ora caricato online.";
        Strings.noteNoPower = "Nota: per l'opzione 'Nessun potere' puÃ² solo tour sono giÃ  precaricati per l'utilizzo offline.";
        Strings.foundMultiple = "Trovato piÃ¹ sedi, si prega di selezionare una";
        Strings.currentCardNotDeleted = "La carta attualmente in uso non puÃ² essere cancellata!";
        Strings.currentCardDisplay = "La scheda corrente non supporta le dimensioni del display!";
        Strings.licenseActivationSecure = "Per l'attivazione della licenza Ã¨ stabilita una connessione sicura e criptata.";
        Strings.deleted = "Cancellato!";
        // From here on, messages start with a four-digit code that identifies the failure to
        // support. Keep the code at the start of each message even when the wording changes,
        // because the text is what the user reports.
        Strings.componentRegistered0001 = "Componente del registro 0001 ('@') non Ã¨ riuscita, giÃ  registrato!";
        Strings.openMap0002 = "0002 Apri la mappa '@' non riuscita!";
        Strings.navBrowser0003 = "0003 scimmia @ mappa NavBrowser non puÃ² essere creata!";
        Strings.start0004 = "0004 scimmia @ mappa avvio fallito!";
        Strings.saveNms0005 = "0005 Save NMS fallito!";
        Strings.mapManagement0006 = "0006 Aperto MapManagementDialog fallito!";
        Strings.gpsManagement0007 = "0007 Aperto GpsManagementDialog fallito!";
        // In some translations the code has moved inside the sentence. The number is still the
        // identifier and must stay in the text.
        Strings.trackManagement0008 = "Apri finestra di Gestione Pista 0008 non Ã¨ riuscita!";
        Strings.nmsManagement0009 = "0009 Aperto NmsManagementDialog fallito!";
        Strings.properties0010 = "0010 Apertura dialogo delle proprietÃ  non Ã¨ riuscita!";
        Strings.info0011 = "0011 Apri finestra di dialogo Informazioni fallito!";
        Strings.directoryUnknown0012 = "0012 NavBrowserApplication.getDirectory ('@') directory Unkown!";
        Strings.timeout0013 = "0013 Dispositivo di ricerca timeout, valore di timeout: @";
        Strings.friendlyName0014 = "0014 Impossibile ottenere FriendlyName";
        Strings.readers0015 = "0015 Lettori creano () - nessun servizio trovato!";
        Strings.serviceTimeout0016 = "0016 ricerca timeout servizio, valore di timeout: @";
        Strings.connectGps0017 = "0017 Connect riuscita con GPS!";
        Strings.emulatorFailed0018 = "0018 Connessione al GPS emulatore fallito!";
        Strings.disconnectFailed0019 = "0019 Scollegare dal dispositivo GPS non Ã¨ riuscito!";
        Strings.searchSuccess0020 = "0020 di ricerca Ã¨ riuscito a dispositivi GPS!";
        Strings.cannotOpenFile0021 = "0021 Impossibile aprire il file! '@'";
        Strings.propertyString0022 = "0022 ProprietÃ  '@' prevede una stringa come argomento!";
        Strings.propertyNotFound0023 = "0023 ProprietÃ  non '@' trovato!";
        Strings.createReader0024 = "0024 Crea reader - Nessun lettore trovato.";
        Strings.gpsReceiverFailed0025 = "0025 GpsReceiver creazione Proprieta (s) non riuscita! @";
        Strings.alreadyConnected0026 = "0026 giÃ  in contatto!";
        Strings.protocolHandler0027 = "0027 gestore di protocollo create () - non implementato";
        Strings.threadStarted0028 = "GiÃ  0028 thread che ha iniziato!";
        Strings.connectFailed0029 = "0029 Impossibile connettersi al GPS! Prova: @ <br><br> Si prega di accendere il cellulare spento e riacceso e poi iniziare scimmia @ mappa di nuovo.";
        // Two '@' marks here, in order: the index that was out of range, then the maximum.
        Strings.coordinateDialogIndex0030 = "0030 CoordinateDialog :: addEntry () indice fuori dai limiti! @ Max: @";
        Strings.invalidWidth0031 = "0031 larghezza non valida: @";
        Strings.invalidLength0032 = "0032 Lunghezza non valida: @";
        Strings.addPointFailed0033 = "0033 Aggiungi punto fallito!";
        Strings.deleteFileFailed0034 = "0034 Elimina file non riuscita!";
        Strings.createDirFailed0035 = "0035 Creazione di directory non riuscita!";
        Strings.copyCutFailed0036 = "0036 Copia / Taglia fallito!";
        Strings.notSupportedDirs0037 = "0037 Questo intervento non Ã¨ attualmente supportato per le directory!";
        Strings.pasteFailed0038 = "0038 Paste fallito!";
        Strings.renameFailed0039 = "0039 Rinomina fallita!";
        Strings.notDirectory0040 = "0040 '@' non Ã¨ una directory!";
        Strings.notExist0041 = "0041 '@' non esiste!";
        Strings.openDirFailed0042 = "0042 directory Opening '@' fallito!";
        // The quoted method name inside this message is an identifier in the code. It must not be
        // translated.
        Strings.showNull0043 = "0043 Mostra - esposizione == null, hai dimenticato di chiamare 'GuiMaster.setDisplay (...)'?";
        Strings.hideNull0044 = "0044 hide - visualizzazione == null, hai dimenticato di chiamare 'GuiMaster.setDisplay (...)'?";
        Strings.propertyViewer0045 = "0045 Impossibile creare PropertyViewerMe!";
        Strings.removePropertyFailed0046 = "0046 Rimozione @ proprietÃ  non Ã¨ riuscita!";
        Strings.editPropertyFailed0047 = "0047 Modifica proprietÃ  '@' non riuscita!";
        Strings.setPropertyFailed0048 = "0048 proprietÃ  Setting '@' al valore '@' non riuscita!\n" +
                "Errore: @";
        Strings.fileNotFound0049 = "0049 File non trovato: '@'!";
        Strings.dirExists0050 = "0050 Directory giÃ  esiste: '@'";
        Strings.renameDirFailed0051 = "0051 directory Rinomina '@' non riuscita!\n" +
                "Directory non trovata!";
        Strings.invalidLatitude0052 = "0052 Invalid latitudine: @";
        Strings.invalidLongitude0053 = "0053 Invalid longitudine: @";
        Strings.calibrationFailed0054 = "0054 Calibration FAILED (RS WriteError)";
        // Some coded messages use field names without the code suffix, such as setMapFailed,
        // setMapFailed2 and setMapFailed3. Their text starts with codes 0055, 0057 and 0072, so
        // the field name does not reveal the code.
        Strings.setMapFailed = "0055 set di mappe ancora non Ã¨ riuscita!";
        Strings.infoPaneFailed0056 = "0056 InfoPane - Creazione di proprietÃ  non Ã¨ riuscita!";
        Strings.setMapFailed2 = "0057 set di mappe ancora non Ã¨ riuscita!";
        Strings.reloadDirectory0058 = "0058 MapAtlas.reload () - deve essere un diretory root!";
        Strings.setAnchorFailed0059 = "0059 setAnchor fallito!";
        Strings.setLocationFailed0060 = "0060 Imposta localitÃ  falied";
        Strings.paintMapFailed0061 = "0061 Mappa vernice fallito!";
        Strings.reloadPathFailed0062 = "0062 reload () - richiede un mMapPath valido!";
        Strings.writeMapDescriptor0063 = "0063 Write MapDescriptor omesso di RS";
        Strings.mapDescriptorId0064 = "0064 No MapDescriptor id valido";
        Strings.loadMapDescriptor0065 = "0065 Carico MapDescriptor da RS fallito";
        Strings.reloadFailed0066 = "0066 Ricarica fallito!";
        Strings.fileNameTiles0067 = "0067 File Name '@' non Ã¨ da interpretare per un'immagine in maiolica -";
        Strings.tiledImagesNone0068 = "0068 No. immagini piastrellati trovati";
        Strings.pathNotExist0069 = "0069 Il percorso non esiste";
        Strings.tiledImageNotExist0070 = "0070 Tiledimage '@' non esiste.";
        Strings.imageLoadFailed0071 = "0071 immagine load failed!";
        Strings.setMapFailed3 = "0072 set di mappe ancora non Ã¨ riuscita!";
        Strings.nmsMimeUnknown0073 = "0073 NMS Sconosciuto Tipo Mime: '@'";
        Strings.nmsStationNotInit0074 = "0074 stazione NMS non Ã¨ inizializzato";
        Strings.reloadNmsStore0075 = "0075 ricarica negozio NMS @";
        Strings.nmsMemory0076 = "Memoria @ 0076 NMS";
        Strings.openNmsStoreFailed0077 = "0077 Impossibile aprire il negozio di NMS";
        Strings.positionFailed0078 = "0078 Posizione fallito!";
        Strings.nmsSendError0079 = "0079 Senderror NMS";
        Strings.nmsSaveError0080 = "0080 NMS Salva Errore";
        Strings.readGpsNull0081 = "0081 readGpsInformation () - MReader == null";
        Strings.readGpsTooMany0082 = "0082 readGpsInformation - troppe frasi non validi! @";
        Strings.hhmmssInvalid0083 = "0083 hhmmss stringa non valida: '@'";
        Strings.directionInvalid0084 = "0084 direzione carattere non valido: '@'";
        Strings.trackCheckType0085 = "0085 Pista :: CheckType (@) Tipo non valido!";
        Strings.trackPointArgument0086 = "0086 getTrackPoint (n = @) argomento fuori campo, max: @";
        Strings.trackSaveNull0087 = "0087 Track.save () - il nome del brano == null!";
        Strings.trackSaveDownload0088 = "0088 Salvataggio di una traccia, che Ã¨ stato scaricato con anteprima non Ã¨ permesso!";
        Strings.illegalTokenSection0089 = "0089 gettone illegali in startsection '@'";
        Strings.trackSectionType0090 = "0090 Track.sectiontype2str (@)";
        Strings.autoSaveFailed0091 = "0091 Salvataggio automatico non Ã¨ riuscita!";
        Strings.startTrackFailed0092 = "0092 inizio pista fallito!";
        Strings.stopTrackFailed0093 = "0093 Arresto pista fallito!";
        Strings.openTrackFailed0094 = "0094 pista aperta fallito!";
        Strings.trackEmpty0095 = "0095 pista Ã¨ vuoto!";
        Strings.openTrackFailed2 = "0096 pista aperta fallito!";
        Strings.selectWindowFailed0097 = "0097 Creazione di finestra pista select fallito!";
        Strings.addPointFailed2 = "0098 Aggiungi punto fallito!";
        Strings.propertiesDialogFailed0099 = "0099 Apertura dialogo delle proprietÃ  non Ã¨ riuscita!";
        Strings.trackPropertiesFailed0100 = "0100 Pista - Creazione di proprietÃ  non Ã¨ riuscita!";
        Strings.trackPointStrNull0101 = "0101 TrackPoint - str == null";
        Strings.trackPointNoPart0102 = "0102 TrackPoint ('@') nessuna parte trovato!";
        Strings.trackPointVector0103 = "0103 TrackPoint - '@' non Ã¨ un vettore di dimensioni 2-4!";
        Strings.appDirCreateFailed0104 = "0104 Impossibile creare la directory di applicazione!";
        Strings.rootFsFailed0105 = "0105 Impossibile aprire il file system di root @";
        Strings.notRootDirectory0106 = "0106 non Ã¨ una directory di root? @";
        Strings.rootFsFailed2 = "0107 (2) Impossibile aprire il file system di root @";
        Strings.createDirFileExists0108 = "0108 Directory Crea (@) un file con lo stesso nome esiste giÃ !";
        Strings.imageNoMemory0109 = "0109 immagine non puÃ² essere caricato (non abbastanza memoria)";
        Strings.imageNotExist0110 = "0110 Immagine non esiste.";
        Strings.inputStreamNull0111 = "0111 InputStream non deve essere nullo!";
        Strings.loadFileLinkNull0112 = "0112 Carico (Collegamento File) - fc == null";
        Strings.mapdescriptorNotExist0113 = "0113 Mapdescriptor ('@') non esiste piÃ¹, riavvia.";
        Strings.mapdescriptorInputFailed0114 = "0114 Mapdescriptor ('@') Impossibile aprire il flusso di input!";
        Strings.mapdescriptorName0115 = "0115 Mapdescriptor ('@')";
        Strings.loadFileNameNull0116 = "0116 Carico (file_name) - file_name == null!";
        Strings.mapForOtherPhone0117 = "0117 map Ã¨ stato generato per un altro telefono!";
        Strings.contentKeyFailed0118 = "0118 contentkey non puÃ² essere creato!";
        Strings.bluetoothFirstStart0119 = "0119 scimmia @ mappa deve al primo avvio Acceso Bluetooth.\n" +
                "Si prega di attivare il Bluetooth e poi ricominciare.";
        // The code 0120 carries only a question mark. The field is still assigned so that it is
        // never left with an older value.
        Strings.operation0120 = "0120?";
        Strings.operationExisting0121 = "0121 Questa Ã¨ operativo su una traccia esistente non Ã¨ possibile!";
        Strings.javaApiMissing0122 = "0122 Il telefono non supporta tutte le API Java erofderlichen!\n" +
                "JSR75, JSR82, JSR120 (205) Mi dispiace.";
        Strings.rightsContact0123 = "0123 Si prega di contattare i diritti sui programmi prima della partenza!\n" +
                "Per informazioni, Ã¨ possibile trovare di seguito www.mapmaker.example / rights.shtml <br><br> " +
                "Uscire programma?";
        Strings.mapTooLarge0124 = "0124 mappa troppo grande!\n" +
                "Versione non commerciale Ã¨ limitata alle dimensioni delle carte @ x @.";
        Strings.licenseExpired0125 = "0125 scimmia @ mappa la licenza Ã¨ scaduta, please'll ottenere una nuova versione di www.mapmaker.example!";
        Strings.trackPointBinary0126 = "0126 punto di traccia non valido! (Binario)";
        Strings.trackPointString0127 = "0127 punto di traccia non valido! (String)";
        Strings.openMapAtlasFailed0128 = "0128 Apri la mappa '@' da Atlas fallito!";
        Strings.noNmsServer0129 = "0129 Nessun server NMS disponibile!\n" +
                "Si prega di 'Impostazioni' =&gt; 'Comunicazioni' = 'uso NMS'&gt; a 'a' mettere!";
        Strings.licenseManagerFailed0130 = "0130 Creazione del gestore della licenza non riuscita!";
        // This entry is only the bare code 0131, with no text.
        Strings.code0131 = "0131";
        Strings.noLicenseForCard0132 = "0132 Tu non hanno alcuna licenza per la '@' (n. @)! <br><br> " +
                "Per ottenere la licenza Ã¨ necessario richiedere una licenza (via SMS).\n" +
                "Richiesta licenza adesso?";
        Strings.noLicenseFreeVersion0133 = "0133 Tu non hanno alcuna licenza per la '@'! <br><br> " +
                "Questa (gratuito) scimmia @ mappa versione non supporta licenze. " +
                "Si prega di verificare www.mapmaker.example e imparare di piÃ¹.";
        Strings.noLicenseOpenFirst0134 = "0134 Tu non hanno alcuna licenza. " +
                "Si prega di aprire prima di applicare la mappa corrispondente per la licenza!";
        Strings.licenseRequestFailed0135 = "0135 inviando la richiesta di licenza non riuscita!";
        Strings.noLicenseFound0136 = "0136 Nessuna licenza trovato!";
        Strings.releaseLicenseFailed0137 = "0137 Impossibile rilasciare la licenza.\nSi prega di contattare il support@mapmaker.example";
        Strings.releaseLicenseMax0138 = "0138 Impossibile rilasciare la licenza.\n" +
                "Raggiunto numero max.\n" +
                "Si prega di contattare il support@mapmaker.example";
        Strings.releaseLicenseSuccess0139 = "0139 Licenza rilasciata con successo.\n" +
                "Ora Ã¨ possibile richiedere una licenza da un altro telefono!";
        Strings.controlGroupsFailed0140 = "0140 gruppi di controllo di lancio fallito!";
        Strings.firstStartRights0141 = "0141 Si avvia scimmia @ map ora per la prima volta\n" +
                "Nel seguito, viene richiesto se si desidera consentire diverse richieste provenienti dal telefono.\n" +
                "Si prega di rispondere 'SÃ¬' o 'SÃ¬, sempre'.";
        Strings.loadProfileFailed0142 = "0142 Impossibile caricare il profilo!";
        Strings.saveProfileFailed0143 = "0143 Impossibile salvare il profilo!";
        Strings.heliSendFailed0144 = "Invia a 0144 Heli fallito!";
        Strings.heliOnlyIncoming0145 = "0145 Solo la posizione dei messaggi in arrivo possono essere inviati alla heli!";
        Strings.heliNoPhoneNumber0146 = "0146 No Heli Telefonnr di spedizione disponibile!";
        Strings.releaseLicenseFailed2 = "0147 Impossibile rilasciare la licenza!";
        Strings.licensesUnavailable0148 = "0148 licenze non disponibile!";
        Strings.openTrackDocFailed0149 = "0149 documento pista aperta fallito!";
        Strings.openWaypointDocFailed0150 = "Aprire il documento di 0150 Waypoint fallito!";
        Strings.utmInvalid0151 = "0151 UTM non valido Coordinare!";
        Strings.noValueEntered0152 = "0152 Nessun valore inserito!";
        Strings.coordDdMmSs0153 = "0153 'Nel formato di coordinate' DD: MM: SS 'non Ã¨ possibile utilizzare un numero decimale, " +
                "si prega di utilizzare il formato' GG: MM: SS.SSS '";
        Strings.coordDdMmSsDecimal0154 = "0154 'Nel formato di coordinate' DD: MM: SS.SSS 'Prego inserire un punto decimale per i secondi.";
        // The example digits in coordinate-format messages show the required input length: 471214
        // has six characters, which meets the minimum of five.
        Strings.coordDdMmSs0155 = "0155 'Una coordinata nel formato di coordinate' DD: MM: SS 'deve essere di almeno 5 caratteri. ad esempio: 471214";
        Strings.coordDdMmmmm0156 = "0156 'Nel formato di coordinate' DD: MM.MMMMM 'Prego inserire un punto decimale per i secondi. es: 4.712,14";
        Strings.coordDdMmmmm0157 = "0157 'Una coordinata nel formato di coordinate' DD: MM.MMMMM 'deve essere di almeno 5 caratteri. es: 4.712,14";
        Strings.coordDdMmSsSss0158 = "0158 'Una coordinata nel formato di coordinate' DD: MM: SS.SSSS 'deve essere lunga almeno 7 caratteri. ad esempio: 471.214,0";
        Strings.onlineTourSearchFailed0159 = "0159 Ricerca online per itinerari non Ã¨ riuscita. Prego (nessuna APN come attivo?) Controlla la tua Netzverwbindung.";
        Strings.localTourSearchFailed0160 = "0160 Local Search Tours fallito. Forse la tua scheda di memoria non Ã¨ disponibile. (Telefono non deve essere collegato con il PC)";
        Strings.downloadDataDeleted = "Scaricare i dati cancellati.";
        Strings.networkOrMemory0162 = "0162 O un errore con la connessione di rete, o non abbastanza spazio sulla scheda di memoria disponibile.";
        Strings.noProductResults0163 = "0163 Nessuna scheda prodotto risultati. Si sta lavorando con una versione non definitiva dei servizi turistici. In questo solo mappe di Austria e la regione del lago di Costanza sono integrati.\n" +
                "Dal 09/2010, la versione finale sarÃ  disponibile.";
        Strings.licenseFailed0164 = "0164 Impossibile ottenere la licenza!";
        Strings.executingError0165 = "0165 Durante l'esecuzione '";
        Strings.ensureSettings0166 = "0166 Si prega di assicurarsi che 'Usa impostazioni =&gt; Comunicazioni =&gt; NMS' che a 'A' Ã¨ impostato, e che i diritti dei programmi sono impostati correttamente.";
        Strings.typingError0167 = "0167 Errore di digitazione!";
        Strings.selectFor0168 = "Si prega di scegliere 0168 per '@' affare!";
        // This string is kept byte for byte. It is not a translatable message, so do not change it
        // in any language table.
        Strings.numericString = "3335333136343035333432333831373335333136";
        Strings.statistics = "Statistiche";
        Strings.statisticsValues = "Valori statistici";
        Strings.statisticsValues2 = "Valori statistici";
        Strings.statisticsSetting = "Impostazione Statistiche";
        Strings.statisticsAdmin = "Statistiche Amministrazione";
        Strings.pageRateStats = "Pagina tasso di cambio (s)";
        Strings.pageRateHelp = "Questo valore determina la velocitÃ  di cambio pagina lÃ¤gt per i valori statistici nella vista cabina di pilotaggio.";
        Strings.bodyWeight = "Peso corporeo (kg)";
        Strings.bodyWeightHelp = "Questo valore include peso corpo dell'utente. E 'richiesto per il calcolo delle calorie consumate.";
        Strings.heightCm = "Altezza (cm)";
        Strings.heightCmHelp = "Questo valore include dimensioni del corpo dell'utilizzatore. E 'richiesto per il calcolo delle calorie consumate.";
        Strings.age = "EtÃ  (anni)";
        Strings.ageHelp = "Questo valore include etÃ  dell'utente. E 'richiesto per il calcolo delle calorie consumate.";
        Strings.autoPageBreak = "Attivazione di auto. Interruzione di pagina";
        Strings.autoPageBreakHelp = "Con questa opzione, Ã¨ possibile modificare l'automatico valori statistici aktvieren o spento.";
        Strings.family = "Famiglia";
        Strings.familyHelp = "Questo valore include il sesso di una persona.";
        Strings.man = "Man";
        Strings.woman = "Donna";
        Strings.activity = "AttivitÃ ";
        Strings.resetStatistics = "Ripristina valori delle statistiche";
        Strings.resetStatisticsConfirm = "Sei sicuro di voler ripristinare i valori delle statistiche attuali?";
        Strings.iconPropertyField = "Campo IconProperty";
        Strings.iconReset = "IconReset";
        Strings.iconSetting = "IconSetting";
        Strings.iconValues = "IconValues";
        Strings.speedKmh = "VelocitÃ  (km / h)";
        Strings.speedHelp = "Questo valore indica la velocitÃ  attuale di un utente!";
        Strings.maxSpeed = "Gal. (Km / h)";
        Strings.maxSpeedHelp = "Questo valore indica il max. VelocitÃ  di un utente!";
        Strings.minSpeed = "Min.Geschw. (Km / h)";
        Strings.minSpeedHelp = "Questo valore indica i minuti. VelocitÃ  di un utente!";
        Strings.averageSpeed = "Attraverso. VelocitÃ  (km / h)";
        Strings.averageSpeedHelp = "Questo valore indica la velocitÃ  media di un utente!";
        Strings.distanceMiles = "Distanza (miglia)";
        Strings.distanceHelp = "Questo valore indica la distanza percorsa di un utente!";
        Strings.targetDistance = "Distanza del bersaglio (km)";
        Strings.targetDistanceHelp = "Questo valore indica la distanza in metri dalla posizione attuale alla destinazione tour!";
        Strings.tourLength = "Lunghezza del Tour (km)";
        Strings.tourLengthHelp = "Questo valore indica la lunghezza del tour attuale!";
        Strings.altitudeM = "Altezza (m)";
        Strings.altitudeHelp = "Questo valore indica l'altezza corrente di un utente!";
        Strings.maxAltitude = "Altezza massima (m)";
        Strings.maxAltitudeHelp = "Questo valore indica il livello piÃ¹ alto che fino ad ora ha raggiunto un utente!";
        Strings.minAltitude = "Min.HÃ¶he (m)";
        Strings.minAltitudeHelp = "Questo valore indica il livello piÃ¹ basso che ha finora ottenuto un utente!";
        Strings.ascent = "Guadagnare in altezza (m)";
        Strings.ascentHelp = "Questo valore indica la quantitÃ  totale di tutti i profitti di un utente!";
        Strings.descent = "Perdita di altezza (m)";
        Strings.descentHelp = "Questo valore indica la quantitÃ  totale di tutte le perdite di un utente!";
        Strings.time = "Tempo (h: m: s)";
        Strings.timeHelp = "Questo valore indica il tempo trascorso dall'inizio delle statistiche di registrazione!";
        Strings.pace = "Pace (min / km)";
        Strings.paceHelp = "Questo valore indica la velocitÃ  attuale di un utente!";
        Strings.averagePace = "Durch.Tempo (min / km)";
        Strings.averagePaceHelp = "Questo valore indica la velocitÃ  media di un utente!";
        Strings.calories = "Calorie (kcal)";
        Strings.caloriesHelp = "Questo valore indica le calorie bruciate!";
        Strings.ratingRequest = "Ciao, se ti piace la nostra applicazione, saremmo molto lieti di ottenere un voto!\n" +
                "Si puÃ² usare per aiutare la nostra squadra (piccolo)! <br><br> " +
                "Vuoi lasciare un feedback (online) ora?";

        Strings.displayPriority = "PrioritÃ  di visualizzazione (ordine)";
        Strings.displaySize = "Dimensione Display";
        Strings.maps3DNotDirect = "Mappe 3D non possono essere aperti direttamente.";
        Strings.no3DData = "Non ci sono dati 3D per quest'area non!";
        // Line breaks separate the list of supported map sources, one per line after the heading.
        Strings.currentCard3DNotSupported = "Scheda attuale non Ã¨ possibile in modalitÃ  3D.\n" +
                "Attuali schede 3D:\n" +
                "- Bussola carta escursionistica,\n" +
                "- Austria / Tirolo,\n" +
                "- Germania,\n" +
                "- OpenStreetMap\n" +
                "- OpenCycleMap.";
        Strings.card3DNotOS = "Scheda 3D non Ã¨ disponibile su questo sistema operativo.";
        Strings.contentUpdated = "Contenuto Ã¨ stato aggiornato sul server e non possono essere utilizzati " +
                "senza un aggiornamento locale.\n" +
                "Aggiorna Ora?";
        Strings.allowAlwaysHelp = "Fai clic su 'Consenti sempre' impostare tutti i diritti di programma! " +
                "Se questo non Ã¨ possibile, i diritti devono essere impostate prima di avviare " +
                "il programma (Ã¨ possibile trovare queste informazioni sotto www.mapmaker.example / rights.shtml).";
        Strings.copyDeleteTime = "Copia ed eliminazione carte possono richiedere molto tempo, " +
                "si prega di accertarsi che la batteria sia carica!";
        Strings.lowMemory = "Molto poca memoria libera sulla scheda di memoria!";
        Strings.networkCardHelp = "Forse una rete. " +
                "Scheda o eliminare i dati non necessari.";
        Strings.versionYear = "Questo @ mappa versione scimmia Ã¨ stato rilasciato a voi per un anno!";
        Strings.externalCardNotFound = "Non c'era la scheda di memoria esterna trovato. " +
                "Quando 'OK', i dati vengono scritti nella memoria interna (piccolo).";
        Strings.copyOptions = "Opzioni di copia";
        // The two entries describe the two effects of a copy operation, in order.
        Strings.copyOptionsList = new String[]{
                "Le carte sono copiati", "La directory vecchia viene eliminata"};
        Strings.oldDirKept =
                "La vecchia directory viene mantenuta! <br>";
        // This three-part array is assembled around a path. Keep three entries in this order so
        // the pieces join as before.
        Strings.apemapDirectory = new String[]{
                "Directory Apemap", "su", ". Modifica"};
        // The entries are the title and then the two button labels, in the order reject then
        // accept. The index of each entry decides which action it labels.
        Strings.termsOfUse = new String[]{
                "Condizioni di utilizzo", "Rifiutare", "Concordare"};
        Strings.openMaps = "Aperte Maps";
        Strings.chooseMenuCard = "Scegliere le carte del menu da una scheda!";

        Strings.tourSearch = "Tour Ricerca";
        Strings.searchingTours = "Ricerca di Tours";
        Strings.tourInfo = "Info Tour";
        Strings.connectionError = "Errore di connessione";
        Strings.tryAnother = "Provare un altro?";
    }
}
